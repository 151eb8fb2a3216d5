package unnamed;

import android.content.Context;

/** Stand-in for the crash-reporting and analytics start-up: creates the tracker, reports nothing. */
public final class THandler {
    public static synchronized void init(Context context) {
        if (AnalyticsTracker.INSTANCE == null) {
            AnalyticsTracker.INSTANCE = new AnalyticsTracker();
        }
    }
}
