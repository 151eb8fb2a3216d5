// Stands in for the core library's view tint helpers.
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

public abstract class ViewTintHelper {
    public static ColorStateList getBackgroundTintList(View view) {
        return view.getBackgroundTintList();
    }
}
