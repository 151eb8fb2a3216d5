package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a lazy provider). */
public interface LazyProvider {
    Object get();
}
