package unnamed;

import android.os.Build;
import android.view.WindowInsets;

/** Shared state of the compat insets dispatch that AdFreeBaseActivity installs below API 30. */
public final class InsetsDispatch {
    /** Insets with nothing left to apply (null before API 29, which has no such constant). */
    public static final WindowInsets CONSUMED = Build.VERSION.SDK_INT >= 29 ? WindowInsets.CONSUMED : null;
    /**
     * Static, so it is shared by every screen in the process.
     */
    public static boolean compatDispatchInstalled;
}
