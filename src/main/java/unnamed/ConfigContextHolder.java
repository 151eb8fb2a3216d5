package unnamed;

import android.content.Context;

/**
 * The context RemoteConfig reads its asset defaults with; Bootstrap.setup sets it.
 */
public final class ConfigContextHolder {
    /**
     * Null until Bootstrap.setup or AppInitializer.init runs; readers before that see null.
     */
    public static Context appContext;

    private ConfigContextHolder() {
    }
}
