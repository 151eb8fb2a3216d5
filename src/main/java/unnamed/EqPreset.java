package unnamed;

/** One equalizer preset: a row of equalizer_5bands or equalizer_10bands. */
public final class EqPreset {
    public int id;
    /**
     * The title the main screen shows. Only user-saved presets (flag -1) can be renamed.
     */
    public String name;
    /** One gain level per band, in the order of the table's band columns. */
    public int[] levels;
    /** The list shows presets by descending sort. */
    public int sort;
    /** -1 for a preset the user saved, 0 for a shipped one. */
    public int flag;
}
