package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a query result listener). */
public interface QueryResultListener {
    void sendResult(QueryResult result);
}
