/*
 * Binder interface of the equalizer service. Through it the screen switches each effect on or off,
 * sets strengths, gains and single band levels, and reads back the playing track and the overall
 * state.
 */
package unnamed;

import android.os.IInterface;

/**
 * The equalizer service's calls as the screen makes them; ServiceStub answers them in-process.
 */
public interface IEqualizerService extends IInterface {
    /**
     * The interface token that identifies this interface across the binder; both sides must use
     * the same string.
     */
    String DESCRIPTOR = "fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service.IEqualizerService";

    void setVirtualizerEnabled(boolean enabled);

    void setBassBoostStrength(int strength);

    void setLoudnessEnabled(boolean enabled);

    void setBassBoostEnabled(boolean enabled);

    void updateEffectLevels(int bassStrength, int virtualizerStrength);

    void setEqualizerBandLevel(int band, int level);

    String getTrackArtist();

    boolean isEnabled();

    String getTrackTitle();

    void setLoudnessGain(int gain);

    void setVirtualizerStrength(int strength);

    void toggleEnabled();
}
