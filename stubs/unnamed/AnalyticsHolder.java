package unnamed;

import android.content.Context;

/** Stand-in for the analytics SDK's entry point: hands out the app's tracker. */
public final class AnalyticsHolder {
    public static final AnalyticsHolder INSTANCE = new AnalyticsHolder();

    public AnalyticsTracker forContext(Context context) {
        if (AnalyticsTracker.INSTANCE == null) {
            THandler.init(context);
        }
        return AnalyticsTracker.INSTANCE;
    }
}
