package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the billing wrapper's purchase cache: product id -> purchase, kept in shared
 * preferences under the cache name.
 */
public class PurchaseCache {
    public final SharedPreferences preferences;
    public final HashMap<String, PurchaseRecord> entries = new HashMap<>();

    public PurchaseCache(Context context, String name) {
        preferences = context.getSharedPreferences(context.getPackageName() + name, Context.MODE_PRIVATE);
        reload();
    }

    /** Rereads the stored purchases; each is kept as "signature\njson". */
    public void reload() {
        entries.clear();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String[] parts = ((String) entry.getValue()).split("\n", 2);
            entries.put(entry.getKey(), new PurchaseRecord(parts[1], parts[0]));
        }
    }

    public void flush() {
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Map.Entry<String, PurchaseRecord> entry : entries.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue().signature + "\n" + entry.getValue().responseData);
        }
        editor.apply();
    }
}
