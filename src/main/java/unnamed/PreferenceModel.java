package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A model whose preferences live in the SharedPreferences file getPreferencesName(), opened on the
 * app context that App start sets. The int arguments of the factories are Kotlin default-argument
 * masks and are not used.
 */
public abstract class PreferenceModel {
    public abstract String getPreferencesName();

    public final SharedPreferences getPreferences() {
        // Needs AppContextHolder.context set first, so it cannot be read before app start.
        return AppContextHolder.context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
    }

    public static BooleanPref booleanPref(PreferenceModel model, boolean defaultValue, String key, int defaults) {
        return new BooleanPref(defaultValue, key);
    }

    public static IntPref intPref(PreferenceModel model, int defaultValue, int defaults) {
        // No key is passed, so the value is stored under the property's name.
        return new IntPref(defaultValue, null);
    }
}
