package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (an event sink). */
public interface EventSink {
    void accept(EventPayload payload);
}
