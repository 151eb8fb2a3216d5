package unnamed;

/** Stand-in for a Google Mobile Ads internal helper that AdFreeBaseActivity reads but does not use. */
public final class AdHelper {
}
