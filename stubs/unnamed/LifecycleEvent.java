// Stands in for the lifecycle library's events and the state each one leads to.
package unnamed;

/**
 * Unlike androidx, there is no ON_ANY.
 */
public enum LifecycleEvent {
    ON_CREATE(LifecycleState.CREATED),
    ON_START(LifecycleState.STARTED),
    ON_RESUME(LifecycleState.RESUMED),
    ON_PAUSE(LifecycleState.STARTED),
    ON_STOP(LifecycleState.CREATED),
    ON_DESTROY(LifecycleState.DESTROYED);

    public final LifecycleState state;

    LifecycleEvent(LifecycleState state) {
        this.state = state;
    }

    public LifecycleState targetState() {
        return state;
    }
}
