/*
 * Gives the MusicReceiver base its package string and reads track metadata from extras under the
 * player's own prefixed keys.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.receiver.other;

import android.os.Bundle;

import unnamed.MusicReceiver;
import unnamed.TrackInfo;

public class AmazonMusicReceiver extends MusicReceiver {
    public AmazonMusicReceiver() {
        super("com.amazon.mp3");
    }

    @Override
    public final TrackInfo extractMetadata(Bundle extras) {
        // A new TrackInfo is filled from the extras on each call, with artist and track under
        // package-prefixed keys.
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.artist = extras.getString("com.amazon.mp3.artist");
        trackInfo.track = extras.getString("com.amazon.mp3.track");
        // Only a previous_playstate of 3 yields not playing. Any other value, including the 0 that
        // getInt returns for a missing key, yields playing.
        if (extras.getInt("previous_playstate") == 3) {
            trackInfo.playing = Boolean.FALSE;
        } else {
            trackInfo.playing = Boolean.TRUE;
        }
        return trackInfo;
    }
}
