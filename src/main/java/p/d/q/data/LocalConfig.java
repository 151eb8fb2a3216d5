/*
 * Holds the app's stored flags and counters for ad removal, purchase, gift icons and app-open ads
 * as a single instance under the prefs name "rapidev". The static block first creates one property
 * reference per value, then builds each pref and attaches it to the reference at the same index of
 * PROPERTIES. Every getter and setter reads or writes through that same pair, so the order of
 * PROPERTIES must stay as built.
 */
package p.d.q.data;

import unnamed.BooleanPref;
import unnamed.IntPref;
import unnamed.LongPref;
import unnamed.PrefProperty;
import unnamed.PrefsHolder;
import unnamed.PropertyRef;
import unnamed.ReflectionSupport;

public final class LocalConfig extends PrefsHolder {
    public static final PrefProperty[] PROPERTIES;
    public static final boolean adsAllowed;
    public static final LongPref appOpenLastShowTimePref;
    public static final LongPref dailyShowCountPref;
    public static final IntPref giftIconIndexPref;
    public static final LocalConfig INSTANCE;
    public static final String PREFS_NAME;
    public static final BooleanPref removeAdsPref;
    public static final BooleanPref purchasedPref;

    static {
        PropertyRef removeAdsRef = new PropertyRef(LocalConfig.class, "isRemoveAds", "isRemoveAds()Z");
        ReflectionSupport.factory.getClass();
        PropertyRef giftIconIndexRef = new PropertyRef(LocalConfig.class, "giftIconIndex", "getGiftIconIndex()I");
        PropertyRef purchasedRef = new PropertyRef(LocalConfig.class, "isPurchased", "isPurchased()Z");
        PropertyRef lastShowTimeRef = new PropertyRef(LocalConfig.class, "appOpenAdsLastShowTime", "getAppOpenAdsLastShowTime()J");
        PropertyRef dailyShowCountRef = new PropertyRef(LocalConfig.class, "_appOpenAdsCurrentDailyShowCount", "get_appOpenAdsCurrentDailyShowCount()J");
        PrefProperty[] kPropertyArr = new PrefProperty[5];
        kPropertyArr[0] = removeAdsRef;
        kPropertyArr[1] = giftIconIndexRef;
        kPropertyArr[2] = purchasedRef;
        kPropertyArr[3] = lastShowTimeRef;
        kPropertyArr[4] = dailyShowCountRef;
        PROPERTIES = kPropertyArr;
        INSTANCE = new LocalConfig();
        PREFS_NAME = "rapidev";
        // Both flags default to false, so a missing stored value counts as not bought and not
        // removed.
        BooleanPref removeAds = PrefsHolder.booleanPref(INSTANCE, false, "IS_ADS_REMOVED", 4);
        removeAds.attach(INSTANCE, PROPERTIES[0]);
        removeAdsPref = removeAds;
        // The gift icon index defaults to 0 and, unlike the other prefs, is given no key name
        // here.
        IntPref giftIconIndex = PrefsHolder.intPref(INSTANCE, 0, 4);
        giftIconIndex.attach(INSTANCE, PROPERTIES[1]);
        giftIconIndexPref = giftIconIndex;
        BooleanPref purchased = PrefsHolder.booleanPref(INSTANCE, false, "IS_PURCHASED", 4);
        purchased.attach(INSTANCE, PROPERTIES[2]);
        purchasedPref = purchased;
        // The two app-open ad values are long prefs built directly from their key names.
        LongPref lastShowTime = new LongPref("APP_OPEN_ADS_LAST_SHOW_TIME");
        lastShowTime.attach(INSTANCE, PROPERTIES[3]);
        appOpenLastShowTimePref = lastShowTime;
        LongPref dailyShowCount = new LongPref("APP_OPEN_ADS_CURRENT_DAILY_SHOW_COUNT");
        dailyShowCount.attach(INSTANCE, PROPERTIES[4]);
        dailyShowCountPref = dailyShowCount;
        // Must come after every pref is attached, since isRemoveAds and isPurchased read through
        // removeAdsPref and purchasedPref.
        adsAllowed = (INSTANCE.isRemoveAds() || INSTANCE.isPurchased()) ? false : true;
    }

    /**
     * Private, so INSTANCE is the only object.
     */
    private LocalConfig() {
    }

    @Override
    public final String getPrefsName() {
        return PREFS_NAME;
    }

    /**
     * Returns the stored count while less than 86,400,000 ms (24 hours) have passed since the last
     * recorded show; otherwise it writes 0 back and returns 0. The window runs from the last show,
     * not the calendar day: a show 10 hours ago keeps the count, one 25 hours ago resets it.
     */
    public final long getTodayAdsShowCount() {
        long currentShowCount = ((Number) dailyShowCountPref.getValue(this, PROPERTIES[4])).longValue();
        long now = System.currentTimeMillis();
        if (now - ((Number) appOpenLastShowTimePref.getValue(this, PROPERTIES[3])).longValue() < 86400000L) {
            return currentShowCount;
        }
        dailyShowCountPref.setValue(this, PROPERTIES[4], 0L);
        return 0L;
    }

    public final boolean isPurchased() {
        return ((Boolean) purchasedPref.getValue(this, PROPERTIES[2])).booleanValue();
    }

    public final boolean isRemoveAds() {
        return ((Boolean) removeAdsPref.getValue(this, PROPERTIES[0])).booleanValue();
    }

    /** Whether ads are off now, bought or removed (adsAllowed keeps the state at start). */
    public static boolean isPremium() {
        return INSTANCE.isRemoveAds() || INSTANCE.isPurchased();
    }

    /** The version of the gift icons saved in the icon directory, kept in the gift icon pref. */
    public static int getIconVersion() {
        // Unboxes the Integer stored in the gift icon pref.
        return (Integer) giftIconIndexPref.getValue(INSTANCE, PROPERTIES[1]);
    }

    public static void setIconVersion(int version) {
        // Writes through the same pref that getIconVersion reads.
        giftIconIndexPref.setValue(INSTANCE, PROPERTIES[1], version);
    }
}
