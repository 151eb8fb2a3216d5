package unnamed;

import android.util.Log;

/** Stand-in for Google Mobile Ads' client log. */
public final class AdLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
