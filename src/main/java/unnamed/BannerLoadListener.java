package unnamed;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** Puts a loaded banner into its ad layout, if that still exists, and passes the news on. */
public final class BannerLoadListener {
    public final BannerAdListener callback;
    public final BannerView adView;
    public final WeakReference<ViewGroup> containerRef;

    public BannerLoadListener(BannerAdListener callback, BannerView adView, WeakReference<ViewGroup> containerRef) {
        this.callback = callback;
        this.adView = adView;
        this.containerRef = containerRef;
    }

    public void onAdLoaded() {
        ViewGroup container = containerRef.get();
        // The layout is held weakly; once it is gone, the banner is not shown and the callback is
        // skipped.
        if (container == null) {
            return;
        }
        // A banner that already has a parent stays where it is, but the callback still runs.
        if (adView.getParent() == null) {
            container.removeAllViews();
            container.addView(adView);
        }
        callback.onLoaded();
    }
}
