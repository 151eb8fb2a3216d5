package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a Play services task). */
public class SimpleTask {
    public boolean canceled;
    public Exception exception;
    public Object result;

    public Exception exception() {
        return exception;
    }

    public Object result() {
        return result;
    }
}
