package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BillingOutcome;
import unnamed.TaggedDispatcher;

/**
 * Stand-in for Play Billing's BillingClient. No store is reached: it owns no purchases, and a
 * billing flow ends as cancelled by the user (response 1), so the user stays unpaid. A purchase
 * only arrives when a caller hands one to the listener itself.
 */
public final class BillingClient {
    public final TaggedDispatcher listener;
    public boolean ready;
    /** The product of the last billing flow started. */
    public String flowProductId;

    public BillingClient(TaggedDispatcher listener) {
        this.listener = listener;
    }

    /**
     * Ready at once, unlike Play Billing, which connects asynchronously.
     */
    public void startConnection() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void release() {
        ready = false;
    }

    public void launchBillingFlow(Activity activity, String productId) {
        flowProductId = productId;
        listener.onPurchasesUpdated(new BillingOutcome(1), null);
    }

    public List<Purchase> queryPurchases() {
        return new ArrayList<>();
    }
}
