package unnamed;

import java.security.MessageDigest;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a digest source). */
public interface DigestSource {
    void updateDigests(MessageDigest[] digests, long offset, int length);
}
