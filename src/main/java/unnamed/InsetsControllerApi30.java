/*
 * For API 30 and later, reads and writes the light-status-bar appearance through the window's
 * WindowInsetsController instead of the legacy view flags. The window and the decor handle come
 * from the legacy base.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/** Insets controller for API 30 on: the status-bar appearance goes through WindowInsetsController. */
public class InsetsControllerApi30 extends InsetsControllerLegacy {
    public InsetsControllerApi30(Window window, DecorViewHandle decorHandle) {
        super(window, decorHandle);
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        // The mask limits the change to the light-status-bar bit, so the other appearance bits
        // keep their values. A value of 0 clears the bit, which gives dark icons.
        window.getInsetsController().setSystemBarsAppearance(
                light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Override
    public boolean isAppearanceLightStatusBars() {
        return (window.getInsetsController().getSystemBarsAppearance()
                & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }
}
