/*
 * A window-insets listener that turns the system-window insets into view padding, so the content
 * stays clear of the system bars. kind is stored but does not change the behaviour.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a screen's content by the system bars (MoreSettingsActivity creates kind 7). */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        // Consuming the system-window insets keeps views further down the dispatch from padding
        // for the same bars again.
        return insets.consumeSystemWindowInsets();
    }
}
