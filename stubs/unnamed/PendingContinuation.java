package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a cancellable continuation). */
public interface PendingContinuation {
    void resumeWith(Object result);

    boolean cancel(Throwable cause);
}
