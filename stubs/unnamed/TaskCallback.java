package unnamed;

import android.app.Activity;

/**
 * Purchase and consent steps, by tag: 0, launch the billing flow for the remove-ads product; 6,
 * consent info is up to date (the UMP stand-in has no form to show, so the form step ends at
 * once); 10, the form step ended, consent gathering is done.
 */
public final class TaskCallback implements Runnable {
    public final int tag;
    public final Activity activity;
    public final Object target;

    public TaskCallback(BillingManager manager, PurchaseResult request, AdFreeBaseActivity activity) {
        this.tag = 0;
        this.activity = activity;
        this.target = manager;
    }

    public TaskCallback(Activity activity, Object next, int tag) {
        this.tag = tag;
        this.activity = activity;
        this.target = next;
    }

    @Override
    public void run() {
        ((BillingManager) target).billingClient.launchBillingFlow(activity, "equalizer.remove.ads");
    }

    public void onResult(Object formError) {
        switch (tag) {
            case 6 -> ((TaskCallback) target).onResult(null);
            default -> ((ConsentCallback) target).onResult(formError);
        }
    }
}
