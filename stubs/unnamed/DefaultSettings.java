package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (default settings). */
public final class DefaultSettings {
}
