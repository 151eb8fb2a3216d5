package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a query result). */
public class QueryResult {
    public Object payload;

    public Object payload() {
        return payload;
    }
}
