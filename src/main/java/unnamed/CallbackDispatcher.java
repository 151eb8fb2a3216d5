package unnamed;

/**
 * Passes remote-config updates to its callback; no remote service sends any here.
 */
public final class CallbackDispatcher {
    public final CallbackAdapter callback;

    /**
     * Only keeps the callback; nothing in this class invokes it.
     */
    public CallbackDispatcher(CallbackAdapter callback) {
        this.callback = callback;
    }
}
