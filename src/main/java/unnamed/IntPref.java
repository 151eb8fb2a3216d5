/*
 * An int preference under key that returns defaultValue when the key is missing. The untyped value
 * given to write is cast to Integer, so a value of another type fails there, and a null fails on
 * unboxing.
 */
package unnamed;

import android.content.SharedPreferences;

public final class IntPref extends PrefDelegate {
    public final int defaultValue;

    public IntPref(int defaultValue, String key) {
        super(key);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object read(SharedPreferences preferences) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public final void write(SharedPreferences.Editor editor, Object value) {
        editor.putInt(key, (Integer) value);
    }
}
