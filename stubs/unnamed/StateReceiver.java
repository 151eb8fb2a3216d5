package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a state receiver). */
public interface StateReceiver {
    void receive(StateData data);
}
