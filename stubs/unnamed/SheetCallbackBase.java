// Stands in for the Material library's bottom-sheet callback as the app-bundled copy has it.
package unnamed;

import android.view.View;

public abstract class SheetCallbackBase {
    public abstract void onLayout(View view);

    public abstract void onSlide(View view);

    public abstract void onStateChanged(View view, int state);
}
