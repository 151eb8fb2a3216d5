package unnamed;

/**
 * A player with its own play-state key (keys are case-sensitive: HTC's "isplaying" is not
 * Honor's "isPlaying"); the one-argument form keeps the inherited keys.
 */
public class UniqueMusicReceiver extends MusicReceiver {
    public UniqueMusicReceiver(String playerPackage) {
        super(playerPackage);
    }

    /** The int is 0 for every player that uses this form. */
    public UniqueMusicReceiver(int kind, String playerPackage, String playingKey) {
        super(playerPackage);
        // This overrides the key the superclass set, so it must come after the super call.
        this.playingKey = playingKey;
    }
}
