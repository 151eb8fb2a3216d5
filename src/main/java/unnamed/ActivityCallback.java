package unnamed;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MoreSettingsActivity;

/** The settings screen's callback for a granted notification permission (kind 1): switch on. */
public final class ActivityCallback implements Runnable {
    public final int kind;
    public final MoreSettingsActivity activity;

    public ActivityCallback(int kind, MoreSettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * kind is not read; checking the switch is the only effect. getBinding must hold an
     * ActivityMoreSettingsBinding, or the cast throws.
     */
    @Override
    public void run() {
        ((ActivityMoreSettingsBinding) activity.getBinding()).notificationSwitch.setChecked(true);
    }
}
