package unnamed;

import android.media.audiofx.LoudnessEnhancer;

/**
 * The loudness enhancer (volume boost): its audio session, target gain in mB and on/off state.
 */
public final class LoudnessController {
    public LoudnessEnhancer enhancer;
    public int audioSession;
    public int gain;
    public int defaultGain;

    /** Sets the saved gain and state at service start. */
    public final void configure(int gain, int audioSession, boolean enabled) {
        this.defaultGain = gain;
        applyGain(audioSession, gain, enabled);
    }

    /** Builds the enhancer on the session (anew when the session changed) and applies gain and state. */
    public final void applyGain(int audioSession, int gain, boolean enabled) {
        try {
            // A new session needs its own enhancer. The old one is released first, so two
            // enhancers never stay open.
            if (enhancer == null || this.audioSession != audioSession) {
                if (enhancer != null) {
                    enhancer.release();
                }
                enhancer = new LoudnessEnhancer(audioSession);
            }
            this.audioSession = audioSession;
            this.gain = gain;
            // The gain is in millibels: 1000 is +10 dB.
            enhancer.setTargetGain(gain);
            enhancer.setEnabled(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setEnabled(boolean enabled) {
        // With no enhancer yet, builds one from the last session and gain.
        if (enhancer == null) {
            applyGain(audioSession, gain, enabled);
            return;
        }
        try {
            enhancer.setEnabled(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
