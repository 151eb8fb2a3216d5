/*
 * A long preference stored under the key held by its base, reading 0 when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A long preference that defaults to 0.
 */
public final class LongPref extends PrefDelegate {
    public LongPref(String key) {
        super(key);
    }

    @Override
    public final Object read(SharedPreferences preferences) {
        return preferences.getLong(key, 0L);
    }

    @Override
    public final void write(SharedPreferences.Editor editor, Object value) {
        // value must be a Long. An Integer fails at this cast, and a null fails on unboxing.
        editor.putLong(key, (Long) value);
    }
}
