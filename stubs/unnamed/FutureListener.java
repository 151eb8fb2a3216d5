package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (an activity result callback). */
public interface FutureListener {
    void onResult(Object result);
}
