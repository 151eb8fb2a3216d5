package unnamed;

/** The virtualizer knob's listener (tag 11); the knobs' work is in BandChangeListener. */
public final class VirtualizerKnobListener extends BandChangeListener {
    public VirtualizerKnobListener(int tag, Object target) {
        // This class adds no behaviour; the tag goes to BandChangeListener unchanged.
        super(tag, target);
    }
}
