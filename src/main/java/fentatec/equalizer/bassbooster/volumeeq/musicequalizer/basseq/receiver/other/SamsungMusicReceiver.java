/*
 * Passes its package string to the MusicReceiver base and adds no behavior beyond it.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.other;

import unnamed.MusicReceiver;

public class SamsungMusicReceiver extends MusicReceiver {
    public SamsungMusicReceiver() {
        super("com.samsung.music");
    }
}
