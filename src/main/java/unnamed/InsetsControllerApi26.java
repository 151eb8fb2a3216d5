package unnamed;

import android.view.Window;

/** Insets controller for API 26 to 29; the status-bar appearance works as in the legacy one. */
public class InsetsControllerApi26 extends InsetsControllerLegacy {
    /**
     * Adds nothing; the legacy flag handling applies unchanged.
     */
    public InsetsControllerApi26(Window window, DecorViewHandle decorHandle) {
        super(window, decorHandle);
    }
}
