package unnamed;

import android.view.ViewGroup;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (RecyclerView's layout params). */
public class ListLayoutParams extends ViewGroup.MarginLayoutParams {
    public ListLayoutParams(int width, int height) {
        super(width, height);
    }
}
