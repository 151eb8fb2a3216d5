package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a chunk copier). */
public interface ChunkCopier {
    void copyTo(long offset, ByteSink sink);
}
