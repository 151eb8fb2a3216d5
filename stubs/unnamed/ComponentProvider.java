package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a component provider). */
public interface ComponentProvider {
}
