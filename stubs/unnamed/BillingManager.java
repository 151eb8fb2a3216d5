package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

/**
 * Stand-in for the Play Billing wrapper (called PurchaseProcessor in TaggedDispatcher). Its client
 * reaches no store and answers unpaid; purchases arrive only through the client's listener,
 * TaggedDispatcher.onPurchasesUpdated, and are checked there against licenseKey.
 */
public class BillingManager {
    public static final int VERSION = 6;
    public final Object context;
    public final BillingInitListener handler;
    public final ServiceRegistry purchaseListener;
    public final PurchaseCache productsCache;
    public final PurchaseCache subscriptionsCache;
    /** The Play public key of the app is not part of this build, so no store signature verifies. */
    public String licenseKey = "unset";
    public BillingClient billingClient;

    public BillingManager(Context context, BillingInitListener handler) {
        this.context = context;
        this.handler = handler;
        this.purchaseListener = new ServiceRegistry(context);
        this.productsCache = new PurchaseCache(context, ".products.cache.v2_6");
        this.subscriptionsCache = new PurchaseCache(context, ".subscriptions.cache.v2_6");
        this.billingClient = new BillingClient(new TaggedDispatcher(1, this));
        billingClient.startConnection();
    }

    public boolean isAvailable() {
        return billingClient != null;
    }

    public boolean isInitialized() {
        return billingClient != null && billingClient.isReady();
    }

    /** Runs a purchase step; the stand-in has no billing thread, so it runs at once. */
    public void execute(Runnable task) {
        task.run();
    }

    /** Acknowledging a purchase needs the store; the stand-in has none. */
    public void handlePurchase(Purchase purchase) {
    }

    public void refreshCache(String name, PurchaseCache cache, CacheSyncCallback callback) {
        callback.onPurchases(billingClient.queryPurchases());
    }

    public void reconnect() {
        billingClient.startConnection();
    }

    public void reportError(int code) {
        handler.onBillingError(code);
    }
}
