package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (an engine holder). */
public class EngineHolder {
    public EngineRef engine;
}
