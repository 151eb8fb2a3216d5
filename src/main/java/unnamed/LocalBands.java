package unnamed;

/** Frequency labels of the bands, and the saved position kept across a band-mode switch. */
public final class LocalBands {
    /**
     * Same order as the five band columns; for example, "3.6K" labels the hz3600 band.
     */
    public static final String[] fiveBandLabels = {"60", "230", "910", "3.6K", "14K"};
    /**
     * Same order as the ten band columns.
     */
    public static final String[] tenBandLabels = {"31", "62", "125", "250", "500", "1K", "2K", "4K", "8K", "16K"};

    /** Saves the selected position of the mode being left, before the presets of the other mode load. */
    public static void switchBands(int position) {
        PresetPositions.saveSelectedPreset(position);
    }
}
