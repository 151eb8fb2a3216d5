package unnamed;

import java.nio.charset.Charset;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (the library's charset constants). */
public final class InternalCharsets {
    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
}
