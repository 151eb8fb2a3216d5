// Stands in for the crash-reporting library's feature flags singleton.
package unnamed;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
}
