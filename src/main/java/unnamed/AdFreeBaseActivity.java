/*
 * Base activity that inflates the subclass's view binding, sets up window insets and the status
 * bar, and manages one adaptive banner ad and a billing manager for a remove-ads purchase.
 * onCreate works in a fixed order: content view, the adLayout container, insets, shared
 * singletons, a consent request (MainActivity only), loadBannerAd, the subclass's initViews,
 * updateAdVisibility, and last the BillingManager. Purchase flags in LocalConfig decide whether
 * the container is hidden or shown and whether onAdFreeUser fires.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import p.d.q.data.LocalConfig;
import p.d.q.data.RemoteConfig;

public abstract class AdFreeBaseActivity<T extends ActivityBinding> extends BaseActivity {

    /**
     * Same object as the constructor's provider, kept under its BindingFactory type and cast back
     * to BindingProvider in onCreate to inflate.
     */
    public final BindingFactory bindingFactory;
    /**
     * Set once loadBannerAd passes its first check, so later calls never build a second banner,
     * even when that first attempt stopped at the purchase or config checks.
     */
    public final AtomicBoolean adRequested;
    public T binding;
    /**
     * Looked up by id in onCreate; the inflated layout must hold a view with that id, because
     * updateAdVisibility shows or hides it.
     */
    public ViewGroup adLayout;
    public BannerView adView;

    public boolean adsChecked;
    /**
     * Created last in onCreate, so purchaseRemoveAds and onDestroy depend on onCreate having
     * finished.
     */
    public BillingManager billingProcessor;


    /**
     * The provider must also implement BindingFactory, or this cast throws ClassCastException.
     */
    public AdFreeBaseActivity(BindingProvider bindingProvider) {
        bindingFactory = (BindingFactory) bindingProvider;
        adRequested = new AtomicBoolean(false);
    }

    /**
     * Reloads the products cache first. If the remove-ads product is already cached, it only
     * refreshes the ad state. Otherwise it runs a TaskCallback through the billing manager when
     * billing is available, logging and reporting code 110 on an exception; when billing is
     * unavailable, it does nothing.
     */
    public static final void purchaseRemoveAds(AdFreeBaseActivity activity) {
        BillingManager billingProcessor = activity.billingProcessor;
        PurchaseCache session = billingProcessor.productsCache;
        session.reload();
        if (!session.entries.containsKey("equalizer.remove.ads")) {
            BillingManager billingProcessor2 = activity.billingProcessor;
            PurchaseResult purchaseResult = new PurchaseResult(1);
            if (billingProcessor2.isAvailable() && !TextUtils.isEmpty("equalizer.remove.ads")
                    && !TextUtils.isEmpty("inapp")) {
                try {
                    billingProcessor2.execute(new TaskCallback(billingProcessor2, purchaseResult, activity));
                    return;
                } catch (Exception e) {
                    Log.e("iabv3", "Error in purchase", e);
                    billingProcessor2.reportError(110);
                    return;
                }
            }
            return;
        }
        activity.refreshAdState();
    }

    /**
     * Builds the banner at most once per activity. Any of these stops the load: AppState
     * disallowing ads, a remove-ads or purchased flag in LocalConfig, a disabled remote ad config,
     * or an empty unit id.
     */
    public final void loadBannerAd() {
        AtomicBoolean atomicBoolean = this.adRequested;
        if (!atomicBoolean.get() && AppState.canShowAds(this)) {
            atomicBoolean.set(true);
            ViewGroup bannerContainer = this.adLayout;
            BannerAdListener bannerAdListener = new BannerAdListener(3, this);
            SessionManager manager = SessionManager.instance;
            manager.refresh();
            LocalConfig localConfig = LocalConfig.INSTANCE;
            if (!localConfig.isRemoveAds() && !localConfig.isPurchased()) {
                Context applicationContext = getApplicationContext();
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int widthDp = (int) (metrics.widthPixels / metrics.density);

                BannerSize defaultSize = BannerSize.BANNER_DEFAULT;
                AdHelper adHelper = AdConstants.helper;
                Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
                DisplayMetrics heightMetrics;
                int heightDp;
                if (resources != null && (heightMetrics = resources.getDisplayMetrics()) != null
                        && resources.getConfiguration() != null) {
                    heightDp = Math.round(heightMetrics.heightPixels / heightMetrics.density);
                } else {
                    // -1 means resources or their metrics were unavailable, and it selects the
                    // fallback size.
                    heightDp = -1;
                }

                BannerSize adSize;
                if (heightDp == -1) {
                    adSize = BannerSize.FALLBACK;
                } else {
                    // Banner height follows the screen width, capped at 15% of the screen height and at least 50dp
                    int min = Math.min(90, Math.round(heightDp * 0.15f));
                    int bannerHeight;
                    // Width bands: over 655dp scales the 728x90 ratio, 633 to 655 gives 81, 527 to
                    // 632 scales 468x60, 433 to 526 gives 68, and narrower widths scale 320x50.
                    if (widthDp > 655) {
                        bannerHeight = Math.round((widthDp / 728.0f) * 90.0f);
                    } else {
                        bannerHeight = widthDp > 632 ? 81 : widthDp > 526 ? Math.round((widthDp / 468.0f) * 60.0f) : widthDp > 432 ? 68 : Math.round((widthDp / 320.0f) * 50.0f);
                    }
                    // Example: at 360x640 dp the cap is min(90, 96) = 90 and the band gives
                    // round(360/320*50) = 56, so the size is 360x56. At 700x400 dp the band gives
                    // 87 but the cap is 60, so the height is 60. The floor beats the cap on short
                    // screens: a 300dp height caps at 45 yet yields 50.
                    adSize = new BannerSize(widthDp, Math.max(Math.min(bannerHeight, min), 50));
                }
                adSize.fullWidth = true;
                RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
                if (remoteConfig.getAdConfig().isEnabled() && AppState.canShowAds(applicationContext)) {
                    adView = new BannerView(applicationContext);
                    adView.setAdSize(adSize);
                    String unitId = remoteConfig.getAdConfig().getUnitConfig().getUnitId();
                    if (!TextUtils.isEmpty(unitId)) {
                        adView.setAdUnitId(unitId);
                        try {
                            if (!localConfig.isRemoveAds()) {
                                // The remove-ads flag is read again just before loading. A thrown
                                // exception is printed and swallowed, and the listener below is
                                // still attached.
                                adView.loadAd(new AdLoadRequest(new AdRequestBuilder(2)));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The container is held weakly, so the listener does not keep the views
                        // reachable after the activity goes away.
                        WeakReference viewRef = new WeakReference<>(bannerContainer);
                        adView.setAdListener(new BannerLoadListener(bannerAdListener, adView, viewRef));
                    }
                }
            }
        }
    }

    public abstract void initViews();

    public abstract void onAdFreeUser();

    public void onAdsReady() {
    }

    public final void refreshAdState() {
        updateAdVisibility();
        String str = AppState.TAG;
        if (LocalConfig.INSTANCE.isPurchased()) {
            onAdFreeUser();
        }
    }

    /**
     * Purchased users get the container set to GONE (8) with no reload. Otherwise, if a banner
     * exists and its remote manager is not mid-load, a new ad request goes out, and the container
     * is made VISIBLE (0).
     */
    public final void updateAdVisibility() {
        ViewGroup viewGroup;
        try {
            String str = AppState.TAG;
            if (LocalConfig.INSTANCE.isPurchased()) {
                viewGroup = this.adLayout;
                viewGroup.setVisibility(8);
                return;
            }
            BannerViewBase adView = this.adView;
            if (adView != null) {
                BannerClient client = adView.client;
                boolean loading;
                try {
                    RemoteAdManager remoteManager = (RemoteAdManager) client.remoteManager;
                    if (remoteManager != null) {
                        loading = remoteManager.isLoading();
                    } else {
                        loading = false;
                    }
                } catch (RemoteException e) {
                    // A failed remote call counts as not loading, so a new request is still
                    // issued.
                    AdLog.warn("#007 Could not call remote method.", e);
                    loading = false;
                }
                if (!loading) {
                    AdLoadRequest request = new AdLoadRequest(new AdRequestBuilder(2));
                    BannerViewBase currentAdView = this.adView;
                    if (currentAdView != null) {
                        currentAdView.loadAd(request);
                    }
                }
            }
            viewGroup = this.adLayout;
            viewGroup.setVisibility(0);
        } catch (Exception e) {
            // Any exception in the block is reported instead of being thrown to onCreate or
            // refreshAdState.
            ErrorReporter.INSTANCE.report(e);
        }
    }

    public final T getBinding() {
        return this.binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);

        BindingFactory bindingFactory = this.bindingFactory;
        LayoutInflater layoutInflater = getLayoutInflater();
        setContentView((this.binding = (T) ((BindingProvider) bindingFactory).inflate(layoutInflater)).getRoot());

        this.adLayout = (ViewGroup) findViewById(fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R.id.adLayout);

        View root = getBinding().getRoot();
        WindowInsets consumedInsets = InsetsDispatch.CONSUMED;
        // Older platforms need a listener that forwards insets to the children
        if (Build.VERSION.SDK_INT < 30) {
            CompatInsetsListener insetsListener = new CompatInsetsListener();
            root.setTag(fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R.id.tag_compat_insets_dispatch, insetsListener);
            root.setOnApplyWindowInsetsListener(insetsListener);
            InsetsDispatch.compatDispatchInstalled = true;
        }

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewHandle decorHandle = new DecorViewHandle(decorView);
        int sdk = Build.VERSION.SDK_INT;
        // Pick the insets controller for the running API level
        (sdk >= 35 ? new InsetsControllerApi35(window, decorHandle)
                : sdk >= 30 ? new InsetsControllerApi30(window, decorHandle)
                : sdk >= 26 ? new InsetsControllerApi26(window, decorHandle)
                : new InsetsControllerLegacy(window, decorHandle))
                .setAppearanceLightStatusBars(false);

        // Set only once per process, and it stores the application context rather than this
        // activity.
        if (AppContextHolder.context == null) {
            Context applicationContext = getApplicationContext();
            AppContextHolder.context = applicationContext.getApplicationContext();
        }

        if (AnalyticsTracker.INSTANCE == null) {
            THandler.init(this);
        }

        // Only MainActivity starts the consent request and ad preparation; other subclasses go
        // straight to the banner.
        if (this instanceof MainActivity) {
            String tag = AppState.TAG;
            ConsentCallback consentCallback = new ConsentCallback(0, this);
            BillingInitListener consentHolder = BillingInitListener.provider.obtain(this);
            TaskCallback consentListener = new TaskCallback(this, consentCallback, 10);
            getApplication();
            ConsentInfo consentInfo = (ConsentInfo) consentHolder.value;
            AppContextHolder requestParams = new AppContextHolder(26);
            TaskCallback requestCallback = new TaskCallback(this, consentListener, 6);
            ConsentCallback failureCallback = new ConsentCallback(17, consentListener);
            // Only the requested flag is written under the lock. The request task then runs on the
            // loader's executor, so onCreate does not wait for the consent result.
            synchronized (consentInfo.lock) {
                consentInfo.requested = true;
            }
            consentInfo.callback = requestParams;
            ConsentLoader loader = consentInfo.loader;
            ConsentRequestTask requestTask = new ConsentRequestTask(loader, this, requestParams, requestCallback,
                    failureCallback, 7, false);
            ((Executor) loader.executor).execute(requestTask);
            if (AppState.canShowAds(this)) {
                AppState.prepareAds(this);
            }
        }

        // Banner loading comes before initViews, and updateAdVisibility runs after it, so the
        // subclass's views exist when the container is shown or hidden.
        loadBannerAd();
        initViews();
        updateAdVisibility();

        int version = BillingManager.VERSION;
        PackageManager pm = getPackageManager();
        Intent gpIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        gpIntent.setPackage("com.android.vending");
        // Looks for a service answering the billing bind intent in the com.android.vending
        // package. Finding none is only logged as an analytics event, and the BillingManager is
        // still created.
        List<ResolveInfo> activities = pm.queryIntentServices(gpIntent, 0);
        if (activities == null || activities.size() <= 0) {
            AnalyticsHolder.INSTANCE.forContext(this).logEvent("IBillingHandler", "isIabServiceNotAvailable");
        }
        this.billingProcessor = new BillingManager(this, new BillingInitListener(4, this));
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed and the billing client released before the superclass teardown;
        // the client field is cleared after release.
        BannerViewBase adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        BillingManager billingProcessor = this.billingProcessor;
        if (billingProcessor.isAvailable()) {
            billingProcessor.billingClient.release();
            billingProcessor.billingClient = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        BannerViewBase adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BannerViewBase adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }
}
