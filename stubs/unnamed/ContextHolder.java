package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a context holder). */
public class ContextHolder {
    public Object context;
}
