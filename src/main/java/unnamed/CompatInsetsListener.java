package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * Root listener below API 30: every child gets the full insets, so one child consuming them
 * does not hide them from its siblings.
 */
public final class CompatInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.onApplyWindowInsets(insets);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each child gets its own copy, so one child consuming it leaves the next child's
                // insets untouched.
                group.getChildAt(i).dispatchApplyWindowInsets(new WindowInsets(insets));
            }
        }
        // Returns consumed insets, so the parent dispatches them no further.
        return insets.consumeSystemWindowInsets();
    }
}
