package unnamed;

import android.view.Window;

/** Insets controller for API 35 on; works as the API 30 one. */
public class InsetsControllerApi35 extends InsetsControllerApi30 {
    /**
     * Adds nothing; it inherits the WindowInsetsController calls.
     */
    public InsetsControllerApi35(Window window, DecorViewHandle decorHandle) {
        super(window, decorHandle);
    }
}
