/*
 * Attaches an InsetsListener through ViewCompat, which delivers insets to it on each supported API
 * level.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Sets a view's insets listener. */
public final class InsetsSupport {
    public static void setInsetsListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
