// Stands in for the process lifecycle (androidx ProcessLifecycleOwner) that the app-open ad
// manager observes; it keeps its observers and sends them no events.
package unnamed;

import java.util.ArrayList;

public final class AppLifecycle {
    public static final AppLifecycle instance = new AppLifecycle();
    public final Observers callbacks = new Observers();

    public static final class Observers {
        public final ArrayList<Object> observers = new ArrayList<>();

        public final void register(Object observer) {
            observers.add(observer);
        }
    }
}
