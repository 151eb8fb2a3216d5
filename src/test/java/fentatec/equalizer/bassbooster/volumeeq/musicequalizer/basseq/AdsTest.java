/*
 * Drives the remove-ads purchase, the banner, the privacy item, the gift icon and the rating
 * prompt through a booted MainActivity under Robolectric. Tests keep their controller in main so
 * the @After method can destroy the activity and the service and reset the static state each test
 * may change. Purchases are faked by signing a JSON receipt with a fresh RSA key, installing its
 * public half as the billing wrapper's license key, then calling the billing client's listener
 * directly.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.Menu;
import android.view.View;

import com.android.billingclient.api.Purchase;

import common.sdk.widget.view.GiftSwitchView;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import p.d.q.data.LocalConfig;
import p.d.q.data.RemoteConfig;
import unnamed.ActivityMainBinding;
import unnamed.AppState;
import unnamed.BillingManager;
import unnamed.BillingOutcome;
import unnamed.ConsentInfo;
import unnamed.GiftItem;
import unnamed.PurchaseCache;

/** Remove ads, banner, consent, gifts and the rating prompt (MAP jobs 16-20). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String REMOVE_ADS = "equalizer.remove.ads";
    private ActivityController<MainActivity> main;

    /**
     * Runs after every test, including one that never booted. The gift view is fetched before the
     * teardown and its ticker checked after it.
     */
    @After
    public void resetStatics() {
        if (main != null) {
            GiftSwitchView gift = main.get().getGiftView();
            main.pause().stop().destroy();
            Boot.service.destroy();
            // The gift ticker stops with its view (detached as the screen goes).
            assertTrue(gift == null || gift.future == null || gift.future.isCancelled());
        }
        RemoteConfig.INSTANCE.getGiftList().clear();
        Context app = RuntimeEnvironment.getApplication();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), null);
        // Puts back the status 3 written by privacyItemFollowsTheConsentStatus, so later boots see
        // status 0.
        consent().consentStatus = 0;
        AppState.gifts = null;
        AppState.iconDir = null;
        AppState.iconVersion = 0;
    }

    private static ConsentInfo consent() {
        return (ConsentInfo) unnamed.BillingInitListener.provider.obtain(RuntimeEnvironment.getApplication()).value;
    }

    private static ActivityMainBinding binding(MainActivity activity) {
        return activity.getBinding();
    }

    private static Menu drawer(MainActivity activity) {
        return binding(activity).navigationView.getMenu();
    }

    private static Menu options(MainActivity activity) {
        return binding(activity).toolbar.getMenu();
    }

    /**
     * Stands for a new process: the old activity and service are destroyed in lifecycle order,
     * Boot.main builds both again, and main now holds the new controller so teardown destroys that
     * one.
     */
    private MainActivity restart() {
        main.pause().stop().destroy();
        Boot.service.destroy();
        main = Boot.main();
        return main.get();
    }

    /** A purchase signed with the test's own key, which the billing wrapper is set to check against. */
    private static Purchase signedPurchase(BillingManager billing, String productId, boolean validSignature) throws Exception {
        // A new 1024-bit key on each call, so each delivered purchase is checked against the key
        // set just before it.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // The wrapper's key is the base64 of the X.509-encoded public key, and it must be replaced
        // before the purchase is delivered.
        billing.licenseKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        String json = "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token-1\",\"purchaseState\":0}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        // For a bad signature the JSON is signed with one trailing space added, so the signature
        // covers different bytes than the receipt the Purchase carries.
        signer.update((validSignature ? json : json + " ").getBytes());
        return new Purchase(json, Base64.getEncoder().encodeToString(signer.sign()));
    }

    /**
     * A null purchase becomes a null list, as the already-owned (7) and disconnected (-1) cases
     * below pass.
     */
    private static void deliver(BillingManager billing, int code, Purchase purchase) {
        billing.billingClient.listener.onPurchasesUpdated(new BillingOutcome(code),
                purchase == null ? null : Collections.singletonList(purchase));
    }

    @Test
    public void removeAdsStartsThePurchaseAndLeavesTheUserUnpaid() {
        main = Boot.main();
        MainActivity activity = main.get();
        assertTrue(options(activity).findItem(R.id.removeAdsItem).isVisible());
        assertTrue(options(activity).performIdentifierAction(R.id.removeAdsItem, 0));
        Boot.idle();
        // Clearing the product id before the drawer tap proves the drawer item started the flow
        // again, not that the toolbar's value remained.
        assertEquals(REMOVE_ADS, activity.billingProcessor.billingClient.flowProductId);
        activity.billingProcessor.billingClient.flowProductId = null;
        assertTrue(drawer(activity).performIdentifierAction(R.id.removeAdsItem, 0));
        Boot.idle();
        assertEquals(REMOVE_ADS, activity.billingProcessor.billingClient.flowProductId);
        // Starting the flow grants nothing: not premium, the drawer item still shows and the
        // banner stays visible.
        assertFalse(LocalConfig.isPremium());
        assertTrue(drawer(activity).findItem(R.id.removeAdsItem).isVisible());
        assertEquals(View.VISIBLE, binding(activity).adLayout.getVisibility());
    }

    @Test
    public void deliveredPurchaseMakesTheUserPremiumAfterRestart() throws Exception {
        main = Boot.main();
        MainActivity activity = main.get();
        BillingManager billing = activity.billingProcessor;
        deliver(billing, 0, signedPurchase(billing, REMOVE_ADS, true));
        Boot.idle();
        // A validly signed remove-ads purchase hides the ad layout and both the remove-ads and
        // recommended-apps drawer items, without a restart.
        assertTrue(LocalConfig.INSTANCE.isPurchased());
        assertEquals(View.GONE, binding(activity).adLayout.getVisibility());
        assertFalse(drawer(activity).findItem(R.id.removeAdsItem).isVisible());
        assertFalse(drawer(activity).findItem(R.id.recommendedAppsItem).isVisible());

        // After the restart the banner is never added (child count 0) and the toolbar item is
        // hidden as well as the drawer item.
        activity = restart();
        assertEquals(View.GONE, binding(activity).adLayout.getVisibility());
        assertEquals(0, binding(activity).adLayout.getChildCount());
        assertFalse(drawer(activity).findItem(R.id.removeAdsItem).isVisible());
        assertFalse(options(activity).findItem(R.id.removeAdsItem).isVisible());
    }

    @Test
    public void bannerShowsInTheAdLayout() {
        main = Boot.main();
        MainActivity activity = main.get();
        assertEquals(View.VISIBLE, binding(activity).adLayout.getVisibility());
        // Exactly one child, the activity's own adView, using the banner_main unit.
        assertEquals(1, binding(activity).adLayout.getChildCount());
        assertSame(activity.adView, binding(activity).adLayout.getChildAt(0));
        assertEquals("banner_main", activity.adView.client.adUnitId);
        // Pausing and resuming the activity pauses and resumes the ad client with it.
        main.pause();
        assertTrue(activity.adView.client.paused);
        main.resume();
        assertFalse(activity.adView.client.paused);
    }

    @Test
    public void privacyItemFollowsTheConsentStatus() {
        // Written before Boot.main so the status is in place when the drawer is first built.
        consent().consentStatus = 3;
        main = Boot.main();
        assertTrue(drawer(main.get()).findItem(R.id.privacySettingsItem).isVisible());
    }

    @Test
    public void giftIconShowsAndTicksForPlayInstalls() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The app is marked as installed by this installer package for this test; teardown sets it
        // back to null.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        RemoteConfig.INSTANCE.getGiftList().add(gift("a.first", "First"));
        RemoteConfig.INSTANCE.getGiftList().add(gift("a.second", "Second"));
        main = Boot.main();
        MainActivity activity = main.get();
        // The icon moves through the gift list on its own, so the test waits for the first gift's
        // name, then for the second.
        waitFor(activity, "First");
        assertTrue(options(activity).findItem(R.id.ml_menu_gift).isVisible());
        GiftSwitchView giftView = activity.getGiftView();
        assertSame(giftView, options(activity).findItem(R.id.ml_menu_gift).getActionView());
        assertTrue(drawer(activity).findItem(R.id.recommendedAppsItem).isVisible());
        waitFor(activity, "Second");
    }

    private static GiftItem gift(String packageName, String name) {
        GiftItem item = new GiftItem();
        item.packageName = packageName;
        item.name = name;
        return item;
    }

    /**
     * Polls up to 100 rounds of idle plus a 100 ms sleep, about ten seconds, because the ticker
     * advances in real time. The content description names the gift shown.
     */
    private static void waitFor(MainActivity activity, String description) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Boot.idle();
            GiftSwitchView view = activity.getGiftView();
            // String.valueOf turns a null description into "null", so the comparison never throws.
            if (view != null && description.equals(String.valueOf(view.getContentDescription()))) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("gift icon never showed " + description);
    }

    @Test
    public void ratingPromptShowsOnceWhenMusicPlays() {
        main = Boot.main();
        MainActivity activity = main.get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The audio manager reports music as active for the rest of the test.
        shadowOf(audio).setIsMusicActive(true);
        binding(activity).equalizerSwitch.setChecked(true);
        Boot.idle();
        // Turning the switch on alone brings no dialog; the first play/pause tap does.
        assertNull(ShadowDialog.getLatestDialog());
        binding(activity).musicCardView.musicCardBinding.ivPlayAndPause.performClick();
        Boot.idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != null && prompt.isShowing());
        // The stored not-shown flag is now false.
        assertFalse(Prefs.getWasAhaRatingNotShown());
        prompt.dismiss();
        binding(activity).musicCardView.musicCardBinding.ivPlayAndPause.performClick();
        Boot.idle();
        // The second tap adds no dialog: the latest is still the dismissed prompt.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void purchaseRules() throws Exception {
        main = Boot.main();
        BillingManager billing = main.get().billingProcessor;
        PurchaseCache products = billing.productsCache;
        // A signature that does not match the key (error 102): nothing is stored, the user stays unpaid.
        deliver(billing, 0, signedPurchase(billing, REMOVE_ADS, false));
        // reload re-reads the products cache before each check.
        products.reload();
        assertFalse(products.entries.containsKey(REMOVE_ADS));
        assertFalse(LocalConfig.isPremium());
        // Another product, signed well: it is stored but removes no ads.
        deliver(billing, 0, signedPurchase(billing, "other.product", true));
        products.reload();
        assertTrue(products.entries.containsKey("other.product"));
        assertFalse(LocalConfig.isPremium());
        assertTrue(drawer(main.get()).findItem(R.id.removeAdsItem).isVisible());
        // Already owned (7): the caches are rewritten from what the store owns (nothing here).
        deliver(billing, 7, null);
        products.reload();
        assertTrue(products.entries.isEmpty());
        // Disconnected (-1): the client connects again.
        billing.billingClient.release();
        deliver(billing, -1, null);
        assertTrue(billing.isInitialized());
    }
}
