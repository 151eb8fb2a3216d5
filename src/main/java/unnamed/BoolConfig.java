package unnamed;

/**
 * A remotely configurable flag (default off); nothing reads it yet.
 */
public final class BoolConfig {
    public BoolConfig(int defaults) {
    }

    /**
     * Both arguments are ignored; it returns itself, so calls can be chained.
     */
    public final BoolConfig attach(ListenerRegistry registry, PrefProperty property) {
        return this;
    }
}
