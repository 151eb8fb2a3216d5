package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a schema info factory). */
public interface InfoFactory {
}
