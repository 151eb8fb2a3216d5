// Stands in for the Material library's colour helpers.
package unnamed;

import androidx.core.graphics.ColorUtils;

public abstract class ColorHelper {
    /** True for a colour light enough to want dark status-bar icons over it. */
    public static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5;
    }
}
