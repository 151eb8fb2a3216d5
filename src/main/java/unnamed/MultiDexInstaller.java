package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The VMs this app runs on (ART) load secondary dex files themselves.
 */
public final class MultiDexInstaller {
    /**
     * Constant true: callers that check it skip install, which is empty anyway.
     */
    public static final boolean vmSupportsMultidex = true;

    private MultiDexInstaller() {
    }

    /** Never reached while vmSupportsMultidex holds. */
    public static void install(Context context, File sourceApk, File dataDir) {
    }
}
