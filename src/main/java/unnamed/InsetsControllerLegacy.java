package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Light or dark status-bar icons through the decor view's system UI flags (API 23 to 29); the
 * newer controllers extend it.
 */
public class InsetsControllerLegacy {
    public final Window window;
    public final DecorViewHandle decorHandle;

    public InsetsControllerLegacy(Window window, DecorViewHandle decorHandle) {
        this.window = window;
        this.decorHandle = decorHandle;
    }

    public void setAppearanceLightStatusBars(boolean light) {
        View view = decorHandle.view;
        int flags = view.getSystemUiVisibility();
        // Light means dark icons on a light bar. Only this bit changes; the other system UI flags
        // are kept.
        view.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public boolean isAppearanceLightStatusBars() {
        // Reads back only the light-status-bar bit; the other flags do not affect the result.
        return (decorHandle.view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }
}
