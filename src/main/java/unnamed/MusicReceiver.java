package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

/**
 * Reads a music player's metadata and play-state broadcasts and hands the track on to the screen
 * and the service with the "<package>fentatec.receive.*" broadcasts.
 */
public class MusicReceiver extends BroadcastReceiver {
    public final String playerPackage;
    /**
     * Mutable, so they can be set for a player before its broadcasts arrive.
     */
    public String trackKey = "track";
    public String artistKey = "artist";
    public String playingKey = "playing";

    public MusicReceiver(String playerPackage) {
        this.playerPackage = playerPackage;
    }

    /**
     * Reads the title, artist and play state under this player's keys. A missing play state
     * stays null.
     */
    public TrackInfo extractMetadata(Bundle extras) {
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.track = extras.getString(trackKey);
        trackInfo.artist = extras.getString(artistKey);
        // getBoolean gives false for a missing key, so the key is checked first to keep null
        // meaning unknown.
        if (extras.containsKey(playingKey)) {
            trackInfo.playing = extras.getBoolean(playingKey);
        }
        return trackInfo;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every action carries the package name, so ReceiverGroup must build the same prefix to
        // hear them.
        String prefix = context.getPackageName() + "fentatec.receive.";
        Bundle extras = intent.getExtras();
        TrackInfo trackInfo = extras != null ? extractMetadata(extras) : null;
        // Nothing readable: the card shows its failure toast.
        if (trackInfo == null || (trackInfo.track == null && trackInfo.artist == null && trackInfo.playing == null)) {
            Intent unknown = new Intent(prefix + "set.song.info.unknown");
            unknown.putExtra("currentPackageName", playerPackage);
            unknown.putExtra("isMusicNull", true);
            context.sendBroadcast(unknown);
            return;
        }
        // The player is recorded only once its broadcast carried something readable.
        AppSettings.get().packageName = playerPackage;
        boolean playing;
        if (trackInfo.playing != null) {
            playing = trackInfo.playing;
        } else {
            // The broadcast does not tell the play state, so the audio system is asked.
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            playing = audioManager != null && audioManager.isMusicActive();
        }
        Intent songInfo = new Intent(prefix + "action.child");
        songInfo.putExtra("currentPackageName", playerPackage);
        songInfo.putExtra("isMusicNull", false);
        songInfo.putExtra("name", trackInfo.track);
        songInfo.putExtra("artist", trackInfo.artist);
        // The state broadcast is copied from this intent, so it carries these same extras.
        songInfo.putExtra("isStatePlayer", playing);
        // The state change goes first, so the card leaves its "open a player" prompt before the
        // song info arrives.
        context.sendBroadcast(new Intent(songInfo).setAction(prefix + "sound.state.change.action"));
        // A broadcast with only a play state updates the state but sends no song info.
        if (trackInfo.track != null || trackInfo.artist != null) {
            context.sendBroadcast(songInfo);
        }
    }
}
