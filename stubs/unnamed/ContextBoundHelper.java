package unnamed;

import android.content.Context;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a context-bound helper). */
public final class ContextBoundHelper {
    public final Context context;

    public ContextBoundHelper(Context context) {
        this.context = context;
    }
}
