// Stands in for the app-bundled copy of Material's BottomSheetBehavior, whose sheet shape drawable is `shapeDrawable`.
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetBehavior extends CoordinatorLayout.Behavior<View> {
    public SheetShapeDrawable shapeDrawable;

    /** The behaviour set on the view's CoordinatorLayout parameters. */
    public static BottomSheetBehavior from(View view) {
        // Gives null or ClassCastException here where Material's from throws
        // IllegalArgumentException.
        return (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior();
    }
}
