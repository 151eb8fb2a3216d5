package unnamed;

/**
 * The app's in-memory settings: the ten-band mode and the music player heard from last. The
 * callers reach the one instance as get(), settings(), getSettings(), playerState() and
 * getInstance().
 */
public final class AppSettings {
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

    public static AppSettings settings() {
        return instance;
    }

    public static AppSettings getSettings() {
        return instance;
    }

    public static AppSettings playerState() {
        return instance;
    }

    public static AppSettings getInstance() {
        return instance;
    }

    /** The ten-band mode, as Kotlin callers read it (isEnabled). */
    public final boolean isEnabled() {
        return dynamicsEnabled;
    }
}
