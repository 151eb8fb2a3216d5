/*
 * Passes its package string to the MusicReceiver base and overrides nothing else.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver;

import unnamed.MusicReceiver;

public final class SpotifyMusicReceiver extends MusicReceiver {
    public SpotifyMusicReceiver() {
        super("com.spotify.music");
    }
}
