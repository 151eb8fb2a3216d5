/*
 * Moves a tracked lifecycle state for each event and tells the dispatcher.
 */
package unnamed;

public final class LifecycleTracker {
    public LifecycleState state;
    public LifecycleObserverCallback dispatcher;

    public final void handleEvent(LifecycleSource owner, LifecycleEvent event) {
        LifecycleState newState = event.targetState();
        LifecycleState currentState = state;

        KotlinIntrinsics.checkNotNullParameter(currentState, "state1");
        // During the callback, the state is the lower of the old state and the target; the target
        // is stored only after the callback returns.
        state = newState.compareTo(currentState) < 0 ? newState : currentState;
        dispatcher.onStateChanged(owner, event);
        state = newState;
    }
}
