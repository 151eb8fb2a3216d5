package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a value provider). */
public interface ValueProvider {
    Object get();
}
