package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a fragment launch record). */
public class LaunchRecord {
    public String who;
    public int requestCode;
}
