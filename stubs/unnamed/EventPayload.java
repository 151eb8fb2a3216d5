package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (an event payload). */
public class EventPayload {
}
