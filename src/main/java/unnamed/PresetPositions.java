package unnamed;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

/** Saves the selected preset's position for the current band mode. */
public final class PresetPositions {
    public static void saveSelectedPreset(int position) {
        // dynamicsEnabled selects the 10-band position; otherwise the 5-band one is saved.
        if (AppSettings.get().dynamicsEnabled) {
            Prefs.setPresetPosition10Bands(position);
        } else {
            Prefs.setPresetPosition5Bands(position);
        }
    }
}
