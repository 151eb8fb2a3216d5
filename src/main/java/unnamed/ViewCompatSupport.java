package unnamed;

import java.util.WeakHashMap;

/** Views' per-view compat state, keyed weakly by view. */
public final class ViewCompatSupport {
    public static final WeakHashMap viewPropertyMap = new WeakHashMap();
}
