package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a future's status holder). */
public class StatusHolder {
    public Object status;
}
