package unnamed;

import android.content.Context;

/**
 * The application context, set by App start; the preferences are opened on it.
 */
public final class AppContextHolder {
    /**
     * Static, so whatever context is stored here lives as long as the process.
     */
    public static Context context;

    /** AdFreeBaseActivity also hands one to the consent request as its (empty) parameters. */
    public AppContextHolder(int flags) {
    }
}
