package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the billing wrapper's cached purchase: the signed JSON, its signature and parsed data. */
public final class PurchaseRecord {
    public final String responseData;
    public final String signature;
    public final PurchaseData purchaseData;

    public PurchaseRecord(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
        this.purchaseData = new PurchaseData(responseData);
    }

    public static final class PurchaseData {
        public final String purchaseToken;

        PurchaseData(String json) {
            JSONObject object;
            try {
                object = new JSONObject(json);
            } catch (JSONException e) {
                object = new JSONObject();
            }
            purchaseToken = object.optString("purchaseToken");
        }
    }
}
