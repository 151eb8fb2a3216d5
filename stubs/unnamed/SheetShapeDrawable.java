// Stands in for the Material library's shape drawable of a bottom sheet, of which only the fill colour is read.
package unnamed;

import android.content.res.ColorStateList;

public class SheetShapeDrawable {
    public final State state = new State();

    public static final class State {
        public ColorStateList fillColor;
    }
}
