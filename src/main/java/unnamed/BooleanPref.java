/*
 * Stores a boolean under its key: read returns the stored value or defaultValue, and write puts
 * the value through the editor.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPref extends PrefDelegate {
    public final boolean defaultValue;

    public BooleanPref(boolean defaultValue, String key) {
        super(key);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object read(SharedPreferences preferences) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public final void write(SharedPreferences.Editor editor, Object value) {
        // The value must be a Boolean; null or any other type throws.
        editor.putBoolean(key, (Boolean) value);
    }
}
