package unnamed;

/** Stand-in for Google Mobile Ads' shared constants. */
public final class AdConstants {
    public static final AdHelper helper = new AdHelper();
}
