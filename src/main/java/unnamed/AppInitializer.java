package unnamed;

import android.content.Context;

/** App-level set-up that a screen needs before its content and ad code run. */
public final class AppInitializer {
    /** The remote config (ad config, gift list) reads the app context when it first loads. */
    public static void init(Context context) {
        // Set only once; later calls from any screen keep the first application context.
        if (ConfigContextHolder.appContext == null) {
            ConfigContextHolder.appContext = context.getApplicationContext();
        }
    }
}
