package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for UMP's entry point: hands out the app's one ConsentInfo and runs consent requests on
 * its executor (at once: no consent server is reached).
 */
public final class ConsentLoader {
    static ConsentInfo shared;
    public final Executor executor = Runnable::run;
    public ConsentInfo consentInfo;

    public ConsentLoader() {
    }

    static synchronized ConsentInfo shared() {
        if (shared == null) {
            shared = new ConsentInfo(new ConsentLoader());
        }
        return shared;
    }

    public ConsentLoader forContext(Context context) {
        consentInfo = shared();
        return this;
    }

    public BillingInitListener obtain(Context context) {
        return new BillingInitListener(0, shared());
    }

    /** UMP's privacy options form; no consent server is reached, so there is no form to show. */
    public static void showPrivacyOptionsForm(Activity activity) {
    }
}
