package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a value consumer). */
public interface ValueConsumer {
    void dispatch(Object value);
}
