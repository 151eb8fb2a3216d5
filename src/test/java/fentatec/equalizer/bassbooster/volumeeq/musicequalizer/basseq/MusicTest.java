/*
 * Sends music players' broadcasts through the application context and checks that track and play
 * state reach both the music card and the bound service. Each test boots a fresh activity with
 * Boot.main. send idles the main looper after every broadcast, so the receivers have run before
 * the assertions. The card's buttons are checked through the media key events the shadow
 * AudioManager records, and a tap on the card through the toast or the next started activity.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.KeyEvent;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view.MusicCardView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Music players' broadcasts and the music card (jobs 14 and 15). */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Job 14: two players' broadcasts put their track on the card and in the service. */
    @Test
    public void playerBroadcastsReachCardAndService() throws Exception {
        MainActivity main = Boot.main().get();
        send(new Intent("com.android.music.metachanged").putExtra("track", "Song A")
                .putExtra("artist", "Artist A").putExtra("playing", true));
        // assertTrack checks the card's two text views and the service's getters in one go.
        assertTrack(main, "Song A", "Artist A");
        // While playing the button shows pause; the second player's playing=false turns it to the
        // play arrow.
        assertEquals(R.drawable.ic_baseline_pause_24, icon(main));

        send(new Intent("com.spotify.music.playbackstatechanged").putExtra("track", "Song B")
                .putExtra("artist", "Artist B").putExtra("playing", false));
        // The second player's broadcast replaces the first player's track.
        assertTrack(main, "Song B", "Artist B");
        assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(main));
    }

    /** Job 15: previous, play/pause and next send their media keys; a tap opens the player. */
    @Test
    public void cardControlsSendKeysAndTapOpensPlayer() {
        MainActivity main = Boot.main().get();
        send(new Intent("com.android.music.metachanged").putExtra("track", "Song A")
                .putExtra("artist", "Artist A").putExtra("playing", true));
        MusicCardView card = main.getBinding().musicCardView;
        card.musicCardBinding.ivPrev.performClick();
        card.musicCardBinding.ivPlayAndPause.performClick();
        card.musicCardBinding.ivNext.performClick();
        List<String> keys = new ArrayList<>();
        for (KeyEvent event : shadowOf((AudioManager) app.getSystemService(AudioManager.class))
                .getDispatchedMediaKeyEvents()) {
            keys.add(event.getAction() + ":" + event.getKeyCode());
        }
        // Each button sends a down (action 0) then an up (action 1) event for its key, in the
        // order pressed.
        assertEquals(List.of(
                "0:" + KeyEvent.KEYCODE_MEDIA_PREVIOUS, "1:" + KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                "0:" + KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, "1:" + KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                "0:" + KeyEvent.KEYCODE_MEDIA_NEXT, "1:" + KeyEvent.KEYCODE_MEDIA_NEXT), keys);

        // No launch intent for the player and no music player at all: the toast tells so.
        shadowOf(app).checkActivities(true);
        // With checkActivities(true), Robolectric fails a start for an activity the package
        // manager does not know, and the tap falls back to the toast.
        card.performClick();
        assertEquals(app.getString(R.string.no_music_player), ShadowToast.getTextOfLatestToast());

        ComponentName player = new ComponentName("com.android.music", "com.android.music.Browser");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Adding the player with a MAIN/LAUNCHER filter gives the tap a launch intent, and the
        // started activity is that component.
        packages.addActivityIfNotPresent(player);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(player, launcher);
        card.performClick();
        assertEquals(player, shadowOf(app).getNextStartedActivity().getComponent());
    }

    /** Amazon's play-state, the case of the unique receivers' key, missing extras. */
    @Test
    public void receiverRules() throws Exception {
        MainActivity main = Boot.main().get();
        // Amazon: previous_playstate 3 is paused, no previous_playstate is playing.
        Intent amazon = new Intent("com.amazon.mp3.playstatechanged")
                .putExtra("com.amazon.mp3.track", "Song C").putExtra("com.amazon.mp3.artist", "Artist C");
        // Extras use the player's prefixed keys. previous_playstate 3 gives the play arrow, and
        // the same intent without it gives pause.
        send(new Intent(amazon).putExtra("previous_playstate", 3));
        assertTrack(main, "Song C", "Artist C");
        assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(main));
        // The earlier send used a copy, so the base intent never got previous_playstate.
        send(amazon);
        assertEquals(R.drawable.ic_baseline_pause_24, icon(main));

        // HTC reads "isplaying": Honor's "isPlaying" is not its key, and nothing plays.
        send(new Intent("com.htc.music.playstatechanged").putExtra("track", "Song D")
                .putExtra("artist", "Artist D").putExtra("isPlaying", true));
        assertTrack(main, "Song D", "Artist D");
        assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(main));
        // This player's key is "isPlaying", so the same extra now means playing.
        send(new Intent("com.android.mediacenter.playstatechanged").putExtra("track", "Song E")
                .putExtra("artist", "Artist E").putExtra("isPlaying", true));
        assertEquals(R.drawable.ic_baseline_pause_24, icon(main));

        // A broadcast with no track info: the failure toast, and the service forgets the track.
        send(new Intent("com.android.music.metachanged"));
        assertEquals(app.getString(R.string.song_info_obtain_failed), ShadowToast.getTextOfLatestToast());
        // The service holds the literal "unknown", not the previous song.
        assertEquals("unknown", main.equalizerService.getTrackTitle());
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Idling runs the work the receivers posted to the main looper, so the card has updated
        // before send returns.
        Boot.idle();
    }

    private static int icon(MainActivity main) {
        MusicCardView card = main.getBinding().musicCardView;
        // The icon is told by the resource id its drawable was created from.
        return shadowOf(card.musicCardBinding.ivPlayAndPause.getDrawable()).getCreatedFromResId();
    }

    private static void assertTrack(MainActivity main, String title, String artist) throws Exception {
        MusicCardView card = main.getBinding().musicCardView;
        assertEquals(title, card.musicCardBinding.tvSongName.getText().toString());
        assertEquals(artist, card.musicCardBinding.tvArtist.getText().toString());
        assertEquals(title, main.equalizerService.getTrackTitle());
        assertEquals(artist, main.equalizerService.getTrackArtist());
    }
}
