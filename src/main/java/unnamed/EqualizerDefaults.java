package unnamed;

/**
 * Holds first-run defaults only; it is never instantiated.
 */
public final class EqualizerDefaults {
    /** A new install starts with five bands. */
    public static final boolean tenBands = false;

    private EqualizerDefaults() {
    }
}
