// Stands in for the core library's ViewCompat, of which only its static per-view map is touched.
package unnamed;

import java.util.WeakHashMap;

public abstract class ViewCompatHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
