package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the Google Mobile Ads store of paid-event preferences (one shared instance). */
public final class PaidPreferenceStore {
    public static PaidPreferenceStore instance;
    public final Object preferences;

    public PaidPreferenceStore(Context context) {
        preferences = context.getSharedPreferences("google_ads_paid", Context.MODE_PRIVATE);
    }

    public void putBoolean(boolean value, String key) {
        ((SharedPreferences) preferences).edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        ((SharedPreferences) preferences).edit().remove(key).apply();
    }
}
