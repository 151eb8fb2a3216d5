package unnamed;

/**
 * Holds the settings that the service's linked effects read.
 */
public final class ConfigHolder {
    /**
     * The same object that AppSettings.get() returns, so a change through either is seen by both.
     */
    public static final AppSettings config = AppSettings.get();

    private ConfigHolder() {
    }
}
