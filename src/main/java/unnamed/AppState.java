package unnamed;

import android.content.Context;

import java.util.ArrayList;

import p.d.q.data.LocalConfig;

/** App-wide ad, purchase and gift state shared by the screens. */
public final class AppState {
    public static final String TAG = "AppState";
    /** Where gift icons are kept (Play installs only). */
    public static String iconDir;
    public static int iconVersion;
    /** The recommended apps (RemoteConfig gift items) shown as gifts; null until loaded. */
    public static ArrayList<?> gifts;

    /** Ads are allowed unless ads were removed or bought when the process started. */
    public static boolean canShowAds(Context context) {
        // The context is not read; the answer is whatever LocalConfig.adsAllowed holds.
        return LocalConfig.adsAllowed;
    }

    /** Starts the ads SDK; the ads stand-in needs no start. */
    public static void prepareAds(Context context) {
    }

    public static void updateGifts(ArrayList<?> list) {
        // Keeps the list by reference; null is accepted and means not loaded.
        gifts = list;
    }

    /** Stores the purchase in LocalConfig's purchased flag. */
    public static void setPremium(boolean premium) {
        // PROPERTIES[2] must stay the entry that matches purchasedPref.
        LocalConfig.purchasedPref.setValue(LocalConfig.INSTANCE, LocalConfig.PROPERTIES[2], premium);
    }
}
