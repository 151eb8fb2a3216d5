package p.d.q.data;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.AdConfigs;
import unnamed.BoolConfig;
import unnamed.ConfigContextHolder;
import unnamed.ConfigProperty;
import unnamed.GiftItem;
import unnamed.JsonParser;
import unnamed.KotlinIntrinsics;
import unnamed.ListenerRegistry;
import unnamed.Params;
import unnamed.PrefProperty;
import unnamed.ReflectionSupport;
import unnamed.RemoteValue;

/**
 * A singleton of remotely configurable values, with local defaults for the gift list, the ad
 * config, and the promotion-confirm flag.
 */
public final class RemoteConfig extends ListenerRegistry {
    public static final RemoteConfig INSTANCE;
    public static final RemoteValue adConfigPref;
    public static final PrefProperty[] PROPERTIES;
    public static final RemoteValue giftListPref;
    public static final BoolConfig promotionConfirmPref;

    private RemoteConfig() {
    }

    static {
        ConfigProperty giftListRef = new ConfigProperty("giftList", "getGiftList()Ljava/util/ArrayList;");
        ReflectionSupport.factory.getClass();
        PROPERTIES = new PrefProperty[]{giftListRef, new ConfigProperty("adConfig", "getAdConfig()Lp/d/q/data/AdConfigs;"), new ConfigProperty("isPromotionConfirmEnabled", "isPromotionConfirmEnabled()Z")};
        INSTANCE = new RemoteConfig();
        ArrayList list = new ArrayList<>();
        Type giftListType = new Params<ArrayList<GiftItem>>() {
        }.type;
        RemoteValue giftList = new RemoteValue(giftListType, list, "gift_list");
        giftList.attach(INSTANCE, PROPERTIES[0]);
        giftListPref = giftList;

        // The application context must be set before this class is first loaded; otherwise class
        // initialisation fails.
        Context context = ConfigContextHolder.appContext;
        if (context == null) {
            throw new IllegalStateException("Kotrconf has not been initialized.");
        }
        // Default ad config comes from the bundled asset, or an empty config if it cannot be read
        AdConfigs data;
        // Any failure, whether from a missing asset, a read error, bad JSON, or a null result,
        // falls back to AdConfigs(0).
        // The asset stream is closed when the read ends, whether it succeeded or not.
        try (InputStream stream = context.getAssets().open("ad_config")) {
            JsonParser parser = new JsonParser();
            Object parsed = parser.fromJson(new InputStreamReader(stream), new Params<>(AdConfigs.class));
            KotlinIntrinsics.checkNotNull(parsed);
            data = (AdConfigs) parsed;
        } catch (Exception e) {
            data = new AdConfigs(0);
        }
        Type type = new Params<AdConfigs>() {
        }.type;
        RemoteValue adConfig = new RemoteValue(type, data, "ad_config");
        adConfig.attach(INSTANCE, PROPERTIES[1]);
        adConfigPref = adConfig;
        BoolConfig promotionConfirm = new BoolConfig(1);
        promotionConfirm.attach(INSTANCE, PROPERTIES[2]);
        promotionConfirmPref = promotionConfirm;
    }

    /**
     * Returns the remote value for "ad_config", backed by the asset default.
     */
    public final AdConfigs getAdConfig() {
        return (AdConfigs) adConfigPref.getValue(this, PROPERTIES[1]);
    }

    /** The remote gift list (recommended apps); empty by default. */
    public final ArrayList<GiftItem> getGiftList() {
        return (ArrayList<GiftItem>) giftListPref.getValue(this, PROPERTIES[0]);
    }
}
