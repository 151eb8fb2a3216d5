/*
 * Passes the same package string as WalkmanReceiver to the MusicReceiver base, with no overrides.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.other;

import unnamed.MusicReceiver;

public class SEMCMusicReceiver extends MusicReceiver {
    public SEMCMusicReceiver() {
        super("com.sonyericsson.music");
    }
}
