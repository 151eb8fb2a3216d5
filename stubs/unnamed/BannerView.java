package unnamed;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdView (the banner). */
public class BannerView extends BannerViewBase {
    public BannerView(Context context) {
        super(context);
    }
}
