package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (an object wrapper passed over binders). */
public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }

    public static Object unwrap(Object wrapped) {
        return ((WrappedObject) wrapped).value;
    }
}
