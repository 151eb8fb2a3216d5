/*
 * Routes the main screen's knob events by tag. Moving a knob sends the new strength to the service
 * at once, releasing it saves the value to Prefs, and toggling it saves and applies the on/off
 * state. Calls to the service are skipped while equalizerService is null, but the saves to Prefs
 * still happen. The same class also serves as MainService's ComponentCallbacks, where only a
 * configuration change does anything.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Vibrator;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service.MainService;

/**
 * The screen's knobs (tag 10 bass boost, 11 virtualizer, 7 loudness; target MainActivity): on/off
 * and strength go to the service and are saved. A rotor percent is 10 strength units for bass
 * and virtualizer and 100 mB of loudness gain. Tag 18 (target MainService) rebuilds the service's
 * notification on a configuration change.
 */
public class BandChangeListener implements KnobListener, ComponentCallbacks {
    public static final ConsentLoader consentProvider = new ConsentLoader();

    /**
     * Tags other than 10, 11 and 7 fall through every knob switch, so those callbacks do nothing
     * for them.
     */
    public final int tag;
    /**
     * This is a MainActivity for the knob tags and a MainService for tag 18; each method casts it
     * without a check.
     */
    public final Object target;

    public BandChangeListener(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onPercentageChanged(int percentage) {
        MainActivity activity = (MainActivity) target;
        IEqualizerService service = activity.equalizerService;
        switch (tag) {
            case 10:
                // For example, a knob at 75 percent gives strength 750. The activity keeps this
                // value so that the release can pass both levels to updateEffectLevels.
                activity.bassStrength = percentage * 10;
                if (service != null) {
                    service.setBassBoostStrength(percentage * 10);
                }
                return;
            case 11:
                activity.virtualizerStrength = percentage * 10;
                if (service != null) {
                    service.setVirtualizerStrength(percentage * 10);
                }
                return;
            case 7:
                if (service != null) {
                    // Loudness gain is in millibels, so 75 percent becomes 7500 mB. The activity
                    // keeps no copy, because the release saves percentage * 100 directly.
                    service.setLoudnessGain(percentage * 100);
                }
                return;
        }
    }

    @Override
    public final void onPercentageChangeFinished(int percentage) {
        MainActivity activity = (MainActivity) target;
        switch (tag) {
            case 10:
                // This saves the release's own percentage rather than the value kept on the
                // activity; the two match when the last move reported the same percentage.
                Prefs.bassBoostValue.setValue(Prefs.INSTANCE, Prefs.properties[8], percentage * 10);
                // The notification shows the new levels.
                activity.updateEffectLevels(activity.bassStrength, activity.virtualizerStrength);
                return;
            case 11:
                Prefs.virtualizerValue.setValue(Prefs.INSTANCE, Prefs.properties[10], percentage * 10);
                activity.updateEffectLevels(activity.bassStrength, activity.virtualizerStrength);
                return;
            case 7:
                // Loudness is saved but not passed to updateEffectLevels, which takes only the
                // bass and virtualizer levels.
                Prefs.volumeBoostValue.setValue(Prefs.INSTANCE, Prefs.properties[12], percentage * 100);
                return;
        }
    }

    @Override
    public final void onStateChanged(boolean state) {
        IEqualizerService service = ((MainActivity) target).equalizerService;
        switch (tag) {
            case 10:
                // The state is saved before it reaches the service, so it persists even while the
                // service is unbound.
                Prefs.isBassBoostEnabled.setValue(Prefs.INSTANCE, Prefs.properties[7], state);
                if (service != null) {
                    service.setBassBoostEnabled(state);
                }
                return;
            case 11:
                Prefs.isVirtualizerEnabled.setValue(Prefs.INSTANCE, Prefs.properties[9], state);
                if (service != null) {
                    service.setVirtualizerEnabled(state);
                }
                return;
            case 7:
                Prefs.isVolumeBoostEnabled.setValue(Prefs.INSTANCE, Prefs.properties[11], state);
                if (service != null) {
                    service.setLoudnessEnabled(state);
                }
                return;
        }
    }

    /** With vibration on, each move of a knob ticks. */
    @Override
    public final void onMove() {
        Vibrator vibrator = ((MainActivity) target).getVibrator();
        if (AppUtils.vibrationEnabled && vibrator != null) {
            vibrator.vibrate(10L);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        if (tag == 18) {
            // Removing the pending uiRunnable before posting it again folds rapid configuration
            // changes into one rebuild.
            ServiceHandlers handlers = ((MainService) target).handlers;
            handlers.uiHandler.removeCallbacks(handlers.uiRunnable);
            handlers.uiHandler.post(handlers.uiRunnable);
        }
    }

    @Override
    public final void onLowMemory() {
    }
}
