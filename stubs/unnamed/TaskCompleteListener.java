package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a task completion listener). */
public interface TaskCompleteListener {
    void onComplete(SimpleTask task);
}
