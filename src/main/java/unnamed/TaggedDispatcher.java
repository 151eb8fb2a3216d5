/*
 * Serves many unrelated callback interfaces from one class: each instance holds an int tag and an
 * untyped target, and most methods cast the target to the single type they expect, so an instance
 * answers only the calls matching how it was built. The tag chooses the branch in dispatch, get
 * and onResult. Other methods ignore it. Byte-buffer instances back size and digest updates, and
 * the context instance wraps a shared preference store behind a class-level lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.zzegx;
import com.google.android.material.appbar.AppBarLayout;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service.MainService;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CancellableContinuation;

import org.json.JSONObject;

public final class TaggedDispatcher implements ByteDataSource, ChildBoundsCallback, ResultCallback, ValueProvider, FutureListener, TaskCompleteListener, ValueConsumer, QueryResultListener, WebViewLoadListener, DigestSource, ChunkCopier, ComponentProvider {
    public static TaggedDispatcher instance = null;
    public static final TaggedFactory defaultPool = new TaggedFactory(6);
    public final int tag;
    public Object target;

    public TaggedDispatcher(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Tag 0 instance over the process-wide preference store, creating the store on first use.
     */
    public TaggedDispatcher(Context context) {
        this.tag = 0;
        if (PaidPreferenceStore.instance == null) {
            PaidPreferenceStore.instance = new PaidPreferenceStore(context);
        }
        this.target = PaidPreferenceStore.instance;
    }

    public TaggedDispatcher(int tag) {
        this.tag = tag;
        // Tag 15 leaves target null, 19 gets a new SimpleTask, 23 a new WeakHashMap, any other tag
        // a composite over the generated factory and defaultPool.
        switch (tag) {
            case 15 -> {
            }
            case 19 -> this.target = new SimpleTask();
            case 23 -> this.target = new WeakHashMap();
            default -> {
                this.target = new CompositeFactory(15, new InfoFactory[]{GeneratedInfoFactory.INSTANCE, defaultPool});
            }
        }
    }

    public static final TaggedDispatcher getInstance(Context context) {
        // Concurrent first calls share one instance; the context from the first call is kept and
        // later ones are ignored.
        synchronized (TaggedDispatcher.class) {
            if (TaggedDispatcher.instance == null)
                TaggedDispatcher.instance = new TaggedDispatcher(context);
            return TaggedDispatcher.instance;
        }
    }

    @Override
    public final long size() {
        // Whole capacity, not remaining bytes; for the ByteBuffer constructor's slice this equals
        // what the caller had remaining.
        return ((ByteBuffer) this.target).capacity();
    }

    @Override
    public final void copyTo(long offset, ByteSink sink) {
        CopyHelper.copy(offset, sink, ((SourceHolder) this.target).source);
    }

    @Override
    public final int getParentEnd() {
        ListLayoutManager layoutManager = (ListLayoutManager) this.target;
        // Height less bottom padding, paired with top padding from getParentStart, so children are
        // placed inside the padded area.
        return layoutManager.height - layoutManager.paddingBottom();
    }

    @Override
    public final void updateDigests(MessageDigest[] digests, long offset, int length) {
        ByteBuffer byteBufferSlice;
        // Limit, position and slice are changed under the buffer's own lock, so concurrent callers
        // each get a private view; hashing runs outside the lock.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        synchronized (byteBuffer) {
            // Offset is narrowed to int; for example offset 100 and length 50 give a slice over
            // bytes 100 to 149.
            int start = (int) offset;
            // The limit is set first, so an earlier call's lower limit cannot reject the offset.
            byteBuffer.limit(start + length);
            byteBuffer.position(start);
            byteBufferSlice = byteBuffer.slice();
        }
        for (MessageDigest messageDigest : digests) {
            // Updating a digest consumes the slice, so it is rewound before each one to feed every
            // digest the same bytes.
            byteBufferSlice.position(0);
            messageDigest.update(byteBufferSlice);
        }
    }

    @Override
    public final int getChildStart(View view) {
        // Margins count as part of the child: start subtracts the top margin, and getChildEnd adds
        // the bottom margin.
        return ListLayoutManager.decoratedTop(view) - ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin;
    }

    @Override
    public final View getChildAt(int i) {
        return ((ListLayoutManager) this.target).childAt(i);
    }

    @Override
    public final int getParentStart() {
        return ((ListLayoutManager) this.target).paddingTop();
    }

    /**
     * The outcome is stored in the holder's atomic status: 1 here, -1 in onFailure.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((AtomicInteger) ((StatusHolder) this.target).status).set(1);
    }

    @Override
    public final void onFailure(Throwable th) {
        ((AtomicInteger) ((StatusHolder) this.target).status).set(-1);
    }

    @Override
    public final void onComplete(SimpleTask task) {
        // A stored exception resumes the coroutine with a failure, a canceled task cancels it, and
        // otherwise it resumes with the result.
        Exception exception = task.exception();
        if (exception != null) {
            ((CancellableContinuation) this.target).resumeWith(KotlinIntrinsics.createFailure(exception));
        } else {
            // Checked only without an exception, so a canceled task that also carries one resumes
            // with the failure.
            if (task.canceled) {
                ((CancellableContinuation) this.target).cancel(null);
                return;
            }
            ((CancellableContinuation) this.target).resumeWith(task.result());
        }
    }

    @Override
    public final void dispatch(Object obj) {
        // Tag 21 releases the target's engine; tags 26 and 27 pass the stored payload to the
        // argument; other tags treat the argument as an update listener.
        switch (this.tag) {
            case 21 -> {
                EngineRef engineRef = (EngineRef) obj;
                AdLog.debug("Releasing engine reference.");
                ((EngineHolder) this.target).engine.release();
            }
            case 26 -> ((EventSink) obj).accept((EventPayload) this.target);
            case 27 -> ((StateReceiver) obj).receive((StateData) this.target);
            default -> ((UpdateListener) obj).onUpdate((UpdateData) this.target);
        }
    }

    @Override
    public final int getChildEnd(View view) {
        return ListLayoutManager.decoratedBottom(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    @Override
    public final void onPageLoadResult(String description, int errorCode, String failingUrl, boolean success) {
        SettableResult result = (SettableResult) this.target;
        // Failure rejects the result with an error whose text carries the error code, description
        // and failing URL; success completes it.
        if (!success) {
            result.fail(new zzegx(1, "Image Web View failed to load. Error code: " + errorCode + ", Description: " + description + ", Failing URL: " + failingUrl));
        } else {
            result.complete();
        }
    }

    @Override
    public final Object get() {
        // Each call builds a new object: tag 5 a ServiceBundle with fresh defaults, other tags a
        // ValueWrapper around the provider's value.
        switch (this.tag) {
            case 5:
                Context context = (Context) ((ContextHolder) this.target).context;
                ConfigValue configValue = new ConfigValue(0);
                DefaultSettings defaultSettings = new DefaultSettings();
                return new ServiceBundle(context, configValue, defaultSettings);
            default:
                ProvidedValue value = (ProvidedValue) ((LazyProvider) this.target).get();
                return new ValueWrapper(value);
        }
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.tag) {
            case 8 -> {
                Map map = (Map) obj;
                FragmentRegistry registry = (FragmentRegistry) this.target;
                // Keys and values come from the same unchanged map, so they iterate in matching
                // order and each result lines up with its name.
                String[] keys = (String[]) map.keySet().toArray(new String[0]);
                ArrayList list = new ArrayList<>(map.values());
                int[] grantResults = new int[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    // Each Boolean maps to PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1); for
                    // example true, false gives [0, -1].
                    grantResults[i] = ((Boolean) list.get(i)).booleanValue() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                }
                // The oldest pending request is taken, so results match requests in first-in
                // order; with none queued the result is only logged.
                LaunchRecord record = (LaunchRecord) registry.pendingLaunches.pollFirst();
                if (record == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                } else {
                    String who = record.who;
                    Fragment fragment = registry.store.findByWho(who);
                    if (fragment == null) {
                        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
                    } else {
                        fragment.onRequestPermissionsResult(record.requestCode, keys, grantResults);
                    }
                }
            }
            default -> {
                ActivityResultData result = (ActivityResultData) obj;
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                proxyBillingActivityV2.getClass();
                // Other tags finish the billing proxy activity, parsing the response code from the
                // returned intent and forwarding it with the extras when a receiver is set.
                int responseCode = BillingHelper.resultFromIntent(result.data, "ProxyBillingActivityV2").responseCode;
                ResultReceiver resultReceiver = proxyBillingActivityV2.L;
                if (resultReceiver != null) {
                    Intent intent = result.data;
                    resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
                }
                // A warning is logged unless the result code is -1 and the response code 0; the
                // activity finishes either way.
                if (result.resultCode != -1 || responseCode != 0) {
                    BillingHelper.logWarning("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + result.resultCode + " and billing's responseCode: " + responseCode);
                }
                proxyBillingActivityV2.finish();
            }
        }
    }

    public void setLoudness(int audioSession) {
        LoudnessController loudnessController = ((MainService) target).loudnessController;
        if (loudnessController != null) {
            boolean isEnabled = Prefs.isVolumeBoostEnabled();
            // The enhancer is only touched on these specific devices.
            if (Objects.equals(Build.MODEL, "SM-J3110") ||
                    ((Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase("vivo")) ||
                            KotlinIntrinsics.areEqual(Build.MODEL, "SAMSUNG-SM-G935A"))) {
                DebugLog.log();

                try {
                    // Built on first use and rebuilt only when the audio session changes; the same
                    // session keeps the current enhancer.
                    if (loudnessController.enhancer == null) {
                        loudnessController.enhancer = new LoudnessEnhancer(audioSession);
                    } else if (loudnessController.audioSession != audioSession) {
                        // The old session's enhancer is released; should the new one fail, the
                        // field stays null and the next call builds it again.
                        ((LoudnessEnhancer) loudnessController.enhancer).release();
                        loudnessController.enhancer = null;
                        loudnessController.enhancer = new LoudnessEnhancer(audioSession);
                    }
                } catch (Exception e) {
                    // A failed construction is logged and swallowed, and the session and enabled
                    // state below are still applied.
                    e.printStackTrace();
                    e.getMessage();
                    DebugLog.log();
                }

                loudnessController.audioSession = audioSession;
                loudnessController.setEnabled(isEnabled);
            }
        }
    }


    @Override
    public final void sendResult(QueryResult queryResult) {
        // A RemoteException is only logged, so the caller never sees a failed delivery.
        try {
            ((RemoteCallback) this.target).deliver(queryResult.payload());
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
    }

    /**
     * Response code 0 with purchases verifies and stores each, 7 refreshes both caches, -1
     * reconnects, and 1 is ignored. Every other code, including 0 with a null or empty list, goes
     * to reportError.
     */
    public final void onPurchasesUpdated(BillingOutcome outcome, List list) {
        BillingManager processor = (BillingManager) this.target;
        int i = outcome.responseCode;
        Log.d("iabv3", String.format("onPurchasesUpdated responseCode = %d", Integer.valueOf(i)));
        if (i == 0 && list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // Purchases whose purchaseState is 4 are skipped; a missing field defaults to 1
                // and is processed.
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    String str = purchase.a;
                    String str2 = purchase.b;
                    try {
                        // Filed as a subscription when the JSON has an autoRenewing key, otherwise
                        // as a product; this picks the cache below.
                        String string = new JSONObject(str).has("autoRenewing") ? "subs" : "inapp";
                        String str3 = (String) purchase.a().get(0);
                        String str4 = processor.licenseKey;
                        boolean signatureValid;
                        try {
                            signatureValid = TextUtils.isEmpty(str4) || BaseComponent.verifySignature(str3, str4, str, str2);
                        } catch (Exception unused) {
                            signatureValid = false;
                        }
                        if (!signatureValid) {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            processor.reportError(102);
                        } else {
                            processor.handlePurchase(purchase);
                            // Reloaded before the lookup and flushed only when the product ID is
                            // new, so a repeated update writes nothing.
                            PurchaseCache cache = string.equals("subs") ? processor.subscriptionsCache : processor.productsCache;
                            cache.reload();
                            HashMap map = cache.entries;
                            if (!map.containsKey(str3)) {
                                map.put(str3, new PurchaseRecord(str, str2));
                                cache.flush();
                            }
                            ServiceRegistry serviceRegistry = processor.purchaseListener;
                            if (serviceRegistry != null) {
                                String purchaseToken = new PurchaseRecord(str, str2).purchaseData.purchaseToken;
                                AdFreeBaseActivity adFreeBaseActivity = (AdFreeBaseActivity) serviceRegistry.owner;
                                KotlinIntrinsics.checkNotNullParameter(str3, "productId");
                                // Only this product ID changes app state: a success event, premium
                                // status and an ad refresh on the listener's activity.
                                if (str3.equals("equalizer.remove.ads")) {
                                    AnalyticsHolder.INSTANCE.forContext(adFreeBaseActivity).logEvent("Purchase", "success");
                                    AppState.setPremium(true);
                                    adFreeBaseActivity.refreshAdState();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // The try sits inside the loop, so one failing purchase reports error 110
                        // and the next is still handled.
                        Log.e("iabv3", "Error in handleActivityResult", e);
                        processor.reportError(110);
                    }
                }
            }
            return;
        }
        if (i == 7) {
            // Each cache refreshes only when the processor is initialized, paired with a new cache
            // over the same name.
            PurchaseCache products = processor.productsCache;
            if (processor.isInitialized()) {
                processor.refreshCache(".products.cache.v2_6", products, new CacheSyncCallback(processor, products, new PurchaseCache((Context) processor.context, ".products.cache.v2_6"), 0));
            }
            PurchaseCache subscriptions = processor.subscriptionsCache;
            if (processor.isInitialized()) {
                processor.refreshCache(".subscriptions.cache.v2_6", subscriptions, new CacheSyncCallback(processor, subscriptions, new PurchaseCache((Context) processor.context, ".subscriptions.cache.v2_6"), 0));
                return;
            }
            return;
        }
        if (i == -1) {
            processor.reconnect();
            return;
        }
        if (i != 1) {
            processor.reportError(i);
        }
    }

    public void setPublisherOption(boolean enabled) throws java.io.IOException {
        synchronized (TaggedDispatcher.class) {
            ((PaidPreferenceStore) this.target).putBoolean(enabled, "paidv2_publisher_option");
            if (!enabled) {
                ((PaidPreferenceStore) this.target).remove("paidv2_creation_time");
                ((PaidPreferenceStore) this.target).remove("paidv2_id");
                ((PaidPreferenceStore) this.target).remove("vendor_scoped_gpid_v2_id");
                ((PaidPreferenceStore) this.target).remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    public boolean isPublisherOptionEnabled() {
        boolean enabled;
        synchronized (TaggedDispatcher.class) {
            // Defaults to true, so the option counts as on until written false.
            enabled = ((SharedPreferences) ((PaidPreferenceStore) this.target).preferences).getBoolean("paidv2_publisher_option", true);
        }
        return enabled;
    }

    public TaggedDispatcher(ByteBuffer byteBuffer) {
        this.tag = 18;
        // The slice gives this instance its own position and limit over the caller's remaining
        // bytes while sharing their content.
        this.target = byteBuffer.slice();
    }

    public TaggedDispatcher(RemoteHost remoteHost) {
        this.tag = 20;
        this.target = remoteHost;
        Context context = null;
        try {
            // Either exception is logged and leaves context null, which skips attaching the
            // helper.
            context = (Context) WrappedObject.unwrap(((RemoteHost) this.target).getWrappedContext());
        } catch (RemoteException | NullPointerException e) {
            AdLog.warn("", e);
        }
        if (context != null) {
            ContextBoundHelper helper = new ContextBoundHelper(context);
            try {
                ((RemoteHost) this.target).attachWrapped(new WrappedObject(helper));
            } catch (RemoteException e2) {
                AdLog.warn("", e2);
            }
        }
    }
}
