package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a byte copy helper). */
public final class CopyHelper {
    /** Writes the bytes of the source buffer from the offset on into the sink. */
    public static void copy(long offset, ByteSink sink, Object source) {
        ByteBuffer buffer = ((ByteBuffer) source).duplicate();
        buffer.position((int) offset);
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        sink.write(bytes, 0, bytes.length);
    }
}
