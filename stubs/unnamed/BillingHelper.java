package unnamed;

import android.content.Intent;
import android.util.Log;

/** Stand-in for Play Billing's internal helper: reads a response code from a result intent and logs. */
public final class BillingHelper {
    /** The intent's RESPONSE_CODE extra; a missing intent counts as error 6. */
    public static BillingOutcome resultFromIntent(Intent intent, String tag) {
        if (intent == null) {
            logWarning(tag, "Got null intent!");
            return new BillingOutcome(6);
        }
        return new BillingOutcome(intent.getIntExtra("RESPONSE_CODE", 6));
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
