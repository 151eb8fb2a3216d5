package unnamed;

import android.view.View;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (RecyclerView's view bounds check callback). */
public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
