package unnamed;

/**
 * The app's in-memory settings: the ten-band mode and the music player heard from last. The
 * callers reach the one instance as get().
 */
public final class AppSettings {
    /**
     * Created when the class loads, so get() never returns null and needs no locking. The strings
     * start empty, not null.
     */
    private static final AppSettings instance = new AppSettings();

    /** Ten-band mode (DynamicsProcessing); App start sets it from Prefs.is10BandsEqualizer. */
    public boolean dynamicsEnabled;
    /** Package of the music player that broadcast last. */
    public String packageName = "";
    /** Title of the track playing now. */
    public String playingTitle = "";

    private AppSettings() {
    }

    public static AppSettings get() {
        return instance;
    }
}
