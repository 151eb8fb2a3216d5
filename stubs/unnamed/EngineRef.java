package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (an engine reference). */
public class EngineRef {
    public void release() {
    }
}
