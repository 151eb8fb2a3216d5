// Stands in for the lifecycle library's observer of lifecycle events.
package unnamed;

public interface LifecycleObserverCallback {
    void onStateChanged(LifecycleSource owner, LifecycleEvent event);
}
