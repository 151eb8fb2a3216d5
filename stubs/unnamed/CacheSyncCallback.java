package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Stand-in for the billing wrapper's owned-purchases listener: rewrites a cache from the store's answer. */
public final class CacheSyncCallback {
    public final PurchaseCache cache;
    public final PurchaseCache fresh;

    public CacheSyncCallback(BillingManager processor, PurchaseCache cache, PurchaseCache fresh, int tag) {
        this.cache = cache;
        this.fresh = fresh;
    }

    public void onPurchases(List<Purchase> purchases) {
        fresh.entries.clear();
        for (Purchase purchase : purchases) {
            fresh.entries.put(purchase.a().get(0), new PurchaseRecord(purchase.a, purchase.b));
        }
        fresh.flush();
        cache.reload();
    }
}
