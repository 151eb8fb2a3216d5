package unnamed;

import android.view.View;

/** A screen's view binding: the inflated layout and its views by id. */
public interface ActivityBinding {
    /**
     * The top view of the inflated layout, the one the screen shows as its content.
     */
    View getRoot();
}
