package unnamed;

import java.lang.reflect.Type;

/**
 * A remotely configurable value. No remote config service is reached here, so it keeps its local
 * default.
 */
public final class RemoteValue {
    public final Object defaultValue;

    /**
     * type and key are dropped; only the default is kept and returned.
     */
    public RemoteValue(Type type, Object defaultValue, String key) {
        this.defaultValue = defaultValue;
    }

    public final RemoteValue attach(ListenerRegistry registry, PrefProperty property) {
        // Returns itself, so it serves as its own delegate.
        return this;
    }

    public final Object getValue(ListenerRegistry registry, PrefProperty property) {
        return defaultValue;
    }
}
