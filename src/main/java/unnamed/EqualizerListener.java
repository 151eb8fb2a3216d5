package unnamed;

/** Hears the EqualizerView's band drags. */
public interface EqualizerListener {
    /**
     * band is the moved slider's index, and levels carries the band levels passed to the listener.
     */
    void onProgressChanged(boolean fromUser, int band, int level, int[] levels);
}
