/*
 * Keeps the MusicReceiver base for its package string but replaces the track, artist and playing
 * extra keys.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.other;

import unnamed.MusicReceiver;

public class RdioMusicReceiver extends MusicReceiver {
    public RdioMusicReceiver() {
        super("com.rdio.android");
        this.trackKey = "track";
        this.artistKey = "artist";
        this.playingKey = "isPlaying";
    }
}
