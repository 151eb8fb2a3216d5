/*
 * Passes its package string to the MusicReceiver base and overrides nothing.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.other;

import unnamed.MusicReceiver;

public class LgMusicReceiver extends MusicReceiver {
    public LgMusicReceiver() {
        super("com.lge.music");
    }
}
