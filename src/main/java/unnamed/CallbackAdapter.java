package unnamed;

/**
 * The callback a ListenerRegistry hands its dispatcher (kind 0: the registry's own).
 */
public final class CallbackAdapter {
    public final int kind;
    public final ListenerRegistry registry;

    /**
     * Both are stored as given; nothing here branches on kind.
     */
    public CallbackAdapter(int kind, ListenerRegistry registry) {
        this.kind = kind;
        this.registry = registry;
    }
}
