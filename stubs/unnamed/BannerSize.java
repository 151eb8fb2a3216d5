package unnamed;

/** Stand-in for Google Mobile Ads' AdSize: a banner's width and height in dp. */
public final class BannerSize {
    public static final BannerSize BANNER_DEFAULT = new BannerSize(320, 50);
    /** Used when the screen size cannot be read. */
    public static final BannerSize FALLBACK = new BannerSize(0, 0);
    public final int width;
    public final int height;
    public boolean fullWidth;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
