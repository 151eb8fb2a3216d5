package unnamed;

/**
 * Reading instance creates the settings singleton.
 */
public final class SettingsHolder {
    /**
     * Set at class load, so AppSettings.get() runs on first access to instance.
     */
    public static final AppSettings instance = AppSettings.get();

    private SettingsHolder() {
    }
}
