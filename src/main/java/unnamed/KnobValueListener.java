package unnamed;

/** The loudness knob's listener (tag 7); the knobs' work is in BandChangeListener. */
public final class KnobValueListener extends BandChangeListener {
    /**
     * Adds nothing; tag and target go to BandChangeListener.
     */
    public KnobValueListener(int tag, Object target) {
        super(tag, target);
    }
}
