/*
 * Bottom sheet callback that keeps the sheet's content clear of the status bar and matches the
 * status bar appearance to the sheet. On each layout, slide or state change, updateStatusBarInset
 * compares the sheet's top with its top inset. When the top is above the inset, the top padding
 * fills the gap and the appearance follows the sheet's color; otherwise the padding is cleared and
 * the window's original appearance is restored. Appearance changes need setWindow to have been
 * called; padding updates happen without a window.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

public final class StatusBarInsetCallback extends SheetCallbackBase {

    public final SheetInfo sheet;
    /**
     * Whether the sheet's color is light; null when neither a fill color nor a background color
     * could be read, in which case the captured window appearance is used.
     */
    public final Boolean initialLightStatusBar;
    /**
     * The window's appearance as captured in setWindow, before this callback changes it.
     */
    public boolean lightStatusBar;
    public Window window;

    public StatusBarInsetCallback(View view, SheetInfo sheet) {
        this.sheet = sheet;
        // The color comes from the behavior's shape drawable when one exists, and otherwise from
        // the view's background tint.
        SheetShapeDrawable shapeDrawable = BottomSheetBehavior.from(view).shapeDrawable;
        ColorStateList fillColor;
        if (shapeDrawable != null) {
            fillColor = shapeDrawable.state.fillColor;
        } else {
            fillColor = ViewCompat.getBackgroundTintList(view);
        }
        // The sheet's fill color decides the status bar appearance, else its background color
        if (fillColor != null) {
            this.initialLightStatusBar = ColorHelper.isLightColor(fillColor.getDefaultColor());
            return;
        }
        ColorStateList backgroundColorList = AppUtils.getColorStateListOrNull(view.getBackground());
        Integer defaultColor = backgroundColorList != null
            ? Integer.valueOf(backgroundColorList.getDefaultColor())
            : null;
        if (defaultColor != null) {
            this.initialLightStatusBar = ColorHelper.isLightColor(defaultColor);
            return;
        }
        this.initialLightStatusBar = null;
    }


    public final void updateStatusBarInset(View view) {
        // Example: with a top inset of 24 and the sheet top at 10, the top padding becomes 14;
        // with the top at 300, the padding is reset to 0. A top of 0 with an inset of 0 matches
        // neither branch and changes nothing.
        if (view.getTop() < this.sheet.getTopInset()) {
            Window window = this.window;
            if (window != null) {
                Boolean bool = this.initialLightStatusBar;
                boolean lightStatusBar = bool == null ? this.lightStatusBar : bool.booleanValue();
                View decorView = window.getDecorView();
                DecorViewHandle decorHandle = new DecorViewHandle(decorView);
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(window, decorHandle)
                        : sdk >= 30 ? new InsetsControllerApi30(window, decorHandle)
                        : sdk >= 26 ? new InsetsControllerApi26(window, decorHandle)
                        : new InsetsControllerLegacy(window, decorHandle))
                        .setAppearanceLightStatusBars(lightStatusBar);
            }
            view.setPadding(
                view.getPaddingLeft(),
                this.sheet.getTopInset() - view.getTop(),
                view.getPaddingRight(),
                view.getPaddingBottom()
            );
        } else if (view.getTop() != 0) {
            // Restoring uses the captured window appearance, not the sheet's color.
            Window window2 = this.window;
            if (window2 != null) {
                boolean statusBar = this.lightStatusBar;
                View decorView = window2.getDecorView();
                DecorViewHandle decorHandle = new DecorViewHandle(decorView);
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(window2, decorHandle)
                        : sdk >= 30 ? new InsetsControllerApi30(window2, decorHandle)
                        : sdk >= 26 ? new InsetsControllerApi26(window2, decorHandle)
                        : new InsetsControllerLegacy(window2, decorHandle))
                        .setAppearanceLightStatusBars(statusBar);
            }
            view.setPadding(
                view.getPaddingLeft(),
                0,
                view.getPaddingRight(),
                view.getPaddingBottom()
            );
        }
    }

    @Override
    public final void onLayout(View view) {
        updateStatusBarInset(view);
    }

    @Override
    public final void onSlide(View view) {
        updateStatusBarInset(view);
    }

    @Override
    public final void onStateChanged(View view, int i) {
        updateStatusBarInset(view);
    }

    public final void setWindow(Window window) {
        // Only a changed window is read, so the appearance is captured once per window; passing
        // null keeps the previously captured value.
        if (this.window != window) {
            this.window = window;
            if (window != null) {
                View decorView = window.getDecorView();
                DecorViewHandle decorHandle = new DecorViewHandle(decorView);
                int sdk = Build.VERSION.SDK_INT;
                this.lightStatusBar = (sdk >= 35 ? new InsetsControllerApi35(window, decorHandle)
                        : sdk >= 30 ? new InsetsControllerApi30(window, decorHandle)
                        : sdk >= 26 ? new InsetsControllerApi26(window, decorHandle)
                        : new InsetsControllerLegacy(window, decorHandle))
                        .isAppearanceLightStatusBars();
            }
        }
    }
}
