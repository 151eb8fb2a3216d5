package unnamed;

/** Stand-in for the analytics SDK's event tracker: events go nowhere. */
public final class AnalyticsTracker {
    public static AnalyticsTracker INSTANCE;

    public void logEvent(String category, String action) {
    }
}
