package unnamed;

/** Stand-in for Google Mobile Ads' banner client: the state behind one banner view. */
public final class BannerClient {
    public Object remoteManager;
    public BannerSize adSize;
    public String adUnitId;
    public BannerLoadListener listener;
    public boolean paused;

    public void load(AdLoadRequest request) {
        if (remoteManager == null) {
            remoteManager = new RemoteAdManager();
        }
        ((RemoteAdManager) remoteManager).load(this);
    }
}
