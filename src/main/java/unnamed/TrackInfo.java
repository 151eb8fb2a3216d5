package unnamed;

/**
 * What a music player's broadcast tells: track title, artist and play state (null when the
 * broadcast does not say).
 */
public class TrackInfo {
    public String track;
    public String artist;
    /**
     * Boxed so that null can mean the broadcast carried no play state.
     */
    public Boolean playing;
}
