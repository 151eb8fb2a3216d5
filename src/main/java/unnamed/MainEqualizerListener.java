package unnamed;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;

/**
 * Tag 10: the main screen's band listener (target is the MainActivity). Other tags: the token of
 * the bound service (target is the bound context).
 */
public final class MainEqualizerListener implements EqualizerListener {
    public final int tag;
    public final Object target;

    public MainEqualizerListener(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /** A dragged band shows its gain and goes to the service at once. */
    @Override
    public void onProgressChanged(boolean fromUser, int band, int level, int[] levels) {
        // tag is not checked here; target must be the MainActivity.
        MainActivity activity = (MainActivity) target;
        activity.getBandValueViews().get(band).setText(MainActivity.formatGain(level));
        activity.equalizerPreset = AppUtils.presets.get(AppUtils.selectedPreset);
        // The screen keeps the new levels even before a service is bound.
        activity.equalizerLevels = levels;
        IEqualizerService service = activity.equalizerService;
        // Until the service binds, the change is shown and kept but not sent.
        if (service != null) {
            try {
                // Service errors are logged, so the drag goes on.
                service.setEqualizerBandLevel(band, level);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
