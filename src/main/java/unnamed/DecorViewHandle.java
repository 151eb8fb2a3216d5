package unnamed;

import android.view.View;

/** The window's decor view, as the insets controllers use it. */
public final class DecorViewHandle {
    public final View view;

    public DecorViewHandle(View view) {
        // Holds the decor view only; the controllers read and write its system UI flags through
        // it.
        this.view = view;
    }
}
