// Stands in for the Material library's colour helpers (obfuscated name): theme colours and layering.
package unnamed;

import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public abstract class Kz0 {
    /** The colour that the view's theme gives the attribute. */
    public static int i(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** The overlay colour at the given opacity drawn over the background colour. */
    public static int m(float alpha, int background, int overlay) {
        int overlayAlpha = Math.round(android.graphics.Color.alpha(overlay) * alpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, overlayAlpha), background);
    }
}
