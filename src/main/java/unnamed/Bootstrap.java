package unnamed;

import android.app.Application;

public final class Bootstrap {
    private Bootstrap() {
    }

    /** Readies RemoteConfig, which loads its defaults through this context. */
    public static void setup(Application application) {
        // Unlike AppInitializer.init, this always overwrites the stored context.
        ConfigContextHolder.appContext = application.getApplicationContext();
    }
}
