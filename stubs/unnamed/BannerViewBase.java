package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads' BaseAdView: an empty view that forwards to its client. */
public class BannerViewBase extends FrameLayout {
    public final BannerClient client = new BannerClient();

    public BannerViewBase(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize size) {
        client.adSize = size;
    }

    public void setAdUnitId(String unitId) {
        client.adUnitId = unitId;
    }

    public void setAdListener(BannerLoadListener listener) {
        client.listener = listener;
    }

    /**
     * The real AdView throws if the size or unit id is unset; this stub never checks.
     */
    public void loadAd(AdLoadRequest request) {
        client.load(request);
    }

    public void pause() {
        client.paused = true;
    }

    public void resume() {
        client.paused = false;
    }

    public void destroy() {
        client.listener = null;
        client.remoteManager = null;
    }
}
