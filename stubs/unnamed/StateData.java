package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (state data). */
public class StateData {
}
