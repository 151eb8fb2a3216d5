package unnamed;

/** Band column names of the preset tables, one per band frequency. */
public final class EqualizerBandColumns {
    public static final String[] DB_TABLE_EQ_5_BANDS = {"hz60", "hz230", "hz910", "hz3600", "hz14000"};
    /**
     * Column order is band order, and EqPreset.levels follows it.
     */
    public static final String[] DB_TABLE_EQ_10_BANDS = {"hz31", "hz62", "hz125", "hz250", "hz500", "hz1000", "hz2000", "hz4000", "hz8000", "hz16000"};
}
