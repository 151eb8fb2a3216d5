package unnamed;

/** Tag 3: a banner of the screen (target) has loaded, so its ads are ready. */
public final class BannerAdListener {
    public final int tag;
    public final AdFreeBaseActivity target;

    public BannerAdListener(int tag, AdFreeBaseActivity target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * tag is not read; every load calls onAdsReady on the screen.
     */
    public void onLoaded() {
        target.onAdsReady();
    }
}
