package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a byte source). */
public interface ByteDataSource {
    long size();
}
