package unnamed;

import android.view.View;

public final class ViewFinder {
    /** The view with this id inside root, or null. */
    public static View findChildViewById(View root, int id) {
        // findViewById also matches root itself, not only its descendants.
        return root.findViewById(id);
    }
}
