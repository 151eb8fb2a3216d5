package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a byte sink). */
public interface ByteSink {
    void write(byte[] bytes, int offset, int length);
}
