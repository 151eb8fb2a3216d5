package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a schema cache). */
public final class SchemaCache {
    public static final SchemaCache INSTANCE = new SchemaCache();
}
