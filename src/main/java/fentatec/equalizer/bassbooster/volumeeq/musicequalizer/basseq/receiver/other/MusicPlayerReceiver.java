/*
 * Passes the package string media.music.musicplayer to the MusicReceiver base; it has no
 * overrides.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.other;

import unnamed.MusicReceiver;

public class MusicPlayerReceiver extends MusicReceiver {
    public MusicPlayerReceiver() {
        super("media.music.musicplayer");
    }
}
