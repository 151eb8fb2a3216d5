/*
 * A deprecated receiver that only passes its package string to the MusicReceiver base.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.other;

import unnamed.MusicReceiver;

@Deprecated
public class ScrobbleDroidMusicReceiver extends MusicReceiver {
    public ScrobbleDroidMusicReceiver() {
        super("net.jjc1138.android.scrobbler");
    }
}
