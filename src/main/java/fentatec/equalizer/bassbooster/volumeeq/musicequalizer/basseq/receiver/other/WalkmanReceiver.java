/*
 * Uses the same package string as SEMCMusicReceiver, and nothing else tells the two classes apart.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.other;

import unnamed.MusicReceiver;

public class WalkmanReceiver extends MusicReceiver {
    public WalkmanReceiver() {
        super("com.sonyericsson.music");
    }
}
