// Stands in for the ad library's flag values that AppUtils.appendAdIds reads; none are set here.
package unnamed;

import java.util.HashMap;

public final class Config {
    public static final Config instance = new Config();
    public final HashMap<Object, Object> values = new HashMap<>();
}
