/*
 * Robolectric tests that drive the main screen with real touch events on the preset list and the
 * band view. Each test then checks that the shown preset name, the band levels, the gain labels
 * and the gains held by the running service all agree. Every boot draws the root so the band view
 * builds its bands, then idles the main looper. restart tears down both the activity and the
 * service, so whatever survives it must have been stored. The static preset list and selected
 * index are reset before each test, and Prefs is read directly for the stored 5- and 10-band
 * positions.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActivityMainBinding;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.EqualizerBand;

/** Presets and band editing (MAP jobs 4, 5, 6) and the preset store's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class PresetsTest {
    /**
     * Controller of the activity from the latest boot; stop tears down this one, and each boot
     * replaces it.
     */
    private ActivityController<MainActivity> main;

    /** A fresh process: the app's static state is that of a first start. */
    @Before
    public void coldStart() {
        // Five-band mode is each test's starting point; the ten-band test switches this on before
        // its second boot.
        AppSettings.get().dynamicsEnabled = false;
        // A new empty list, so presets loaded by an earlier test in the same JVM are not seen; the
        // list the tests check is the one filled on boot.
        AppUtils.presets = new ArrayList<>();
        AppUtils.selectedPreset = 0;
    }

    @Test
    public void pickPresetShowsAndSendsItsBandsAndIsRemembered() {
        ActivityMainBinding b = boot();
        // Position 2 is Rock in the default order, with 5-band levels 5, 3, -1, 3, 5.
        tap(b, 2);
        assertShown(b, "Rock", 5, 3, -1, 3, 5);
        tap(b, 3);
        assertShown(b, "Pop", -1, 2, 5, 1, -2);
        // After restart the Pop levels must come back from the stored position alone, with item 3
        // marked selected.
        b = restart();
        assertShown(b, "Pop", -1, 2, 5, 1, -2);
        assertTrue(b.presetsRecyclerView.getChildAt(3).isSelected());
    }

    @Test
    public void dragBandShowsGainAndSendsLevel() {
        ActivityMainBinding b = boot();
        // Only band 1 changes from the flat Normal preset, so the label reads +15 and the
        // service's gains become 0, 15, 0, 0, 0.
        drag(b, 1);
        assertEquals("+15", ((TextView) b.gainLabelsLayout.getChildAt(1)).getText().toString());
        assertArrayEquals(new int[]{0, 15, 0, 0, 0}, Boot.service.get().effects.bandGains);
        assertEquals(View.VISIBLE, b.leftArrowButton.getVisibility());
        assertEquals(View.VISIBLE, b.rightArrowButton.getVisibility());
        // A colour setter rebuilds the bands on the next draw, at the levels they showed.
        b.equalizerView.setSeekBarTrackColor(0xFF000000);
        b.equalizerView.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertArrayEquals(new int[]{0, 15, 0, 0, 0}, b.equalizerView.getAllProgress());
    }

    @Test
    public void saveAsNewPresetComesFirstAfterRestart() {
        ActivityMainBinding b = boot();
        // Bass Boost at position 1 plus band 4 at +15 gives 8, 5, 0, 0, 15, the levels the saved
        // preset must keep.
        tap(b, 1);
        drag(b, 4);
        b.rightArrowButton.performClick();
        assertEquals("1", save(null));
        assertEquals("1", b.equalizerName.getText().toString());
        b = restart();
        assertShown(b, "1", 8, 5, 0, 0, 15);
        // A new user preset goes to the front of the list, ahead of Normal.
        assertEquals("1", ((TextView) b.presetsRecyclerView.getChildAt(0)).getText().toString());
        assertEquals("Normal", ((TextView) b.presetsRecyclerView.getChildAt(1)).getText().toString());
        b.rightArrowButton.performClick();
        // A second save suggests the next number, 2.
        assertEquals("2", save(null));
    }

    @Test
    public void renameUserPresetIsKeptAfterRestart() {
        ActivityMainBinding b = boot();
        // On the built-in Normal preset the header opens no dialog; only once Normal is saved as
        // user preset 1 does it open a rename dialog suggesting the current name.
        b.headerButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        b.rightArrowButton.performClick();
        save(null);
        b.headerButton.performClick();
        assertEquals("1", save("Mine"));
        assertEquals("Mine", b.equalizerName.getText().toString());
        assertEquals("Mine", ((TextView) b.presetsRecyclerView.getChildAt(0)).getText().toString());
        b = restart();
        assertEquals("Mine", b.equalizerName.getText().toString());
        assertEquals("Mine", ((TextView) b.presetsRecyclerView.getChildAt(0)).getText().toString());
        assertTrue(b.equalizerName.editable);
    }

    @Test
    public void revertRestoresPresetBandsAndHidesArrows() {
        ActivityMainBinding b = boot();
        tap(b, 2);
        drag(b, 0);
        // The left arrow puts back Rock's levels; settle lets the band animation finish before the
        // check.
        b.leftArrowButton.performClick();
        settle();
        assertShown(b, "Rock", 5, 3, -1, 3, 5);
        assertEquals(View.INVISIBLE, b.leftArrowButton.getVisibility());
        assertEquals(View.INVISIBLE, b.rightArrowButton.getVisibility());
    }

    @Test
    public void tenBandModeLoadsItsOwnTableAndPosition() {
        ActivityMainBinding b = boot();
        tap(b, 2);
        // The 5-band run stores position 2; the cold start then boots in ten-band mode, which
        // begins at Normal with ten flat bands rather than at that position.
        stop();
        coldStart();
        AppSettings.get().dynamicsEnabled = true;
        b = boot();
        assertShown(b, "Normal", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        tap(b, 1);
        assertShown(b, "Bass Boost", 9, 8, 6, 3, 0, 0, 0, 0, 0, 0);
        // Each mode keeps its own stored position: 2 for five bands, 1 for ten.
        assertEquals(2, Prefs.getPresetPosition5Bands());
        assertEquals(1, Prefs.getPresetPosition10Bands());
    }

    /** Long-press "Rock" and drag it left over "Bass Boost": the list's order is stored. */
    @Test
    public void draggedPresetKeepsItsPlaceAfterRestart() {
        ActivityMainBinding b = boot();
        View item = b.presetsRecyclerView.getChildAt(2);
        View before = b.presetsRecyclerView.getChildAt(1);
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The press starts 2 px inside Rock's left edge, and a full second of looper time passes
        // so it counts as a long press before any move.
        b.presetsRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, item.getLeft() + 2, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Moves step 2 px left with 20 ms of looper time each until the pointer reaches Bass
        // Boost's left edge, so the list sees a gradual drag rather than a jump.
        for (int x = item.getLeft() + 2; x >= before.getLeft(); x -= 2) {
            b.presetsRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        b.presetsRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, before.getLeft(), y, 0));
        settle();
        b = restart();
        assertEquals("Rock", ((TextView) b.presetsRecyclerView.getChildAt(1)).getText().toString());
        assertEquals("Bass Boost", ((TextView) b.presetsRecyclerView.getChildAt(2)).getText().toString());
    }

    @Test
    public void savedPositionPastTheListFallsBackToTheFirstPreset() {
        // A stored 5-band position of 7 lies beyond the list, so boot falls back to Normal at
        // index 0 and marks it selected.
        Prefs.setPresetPosition5Bands(7);
        ActivityMainBinding b = boot();
        assertShown(b, "Normal", 0, 0, 0, 0, 0);
        assertTrue(b.presetsRecyclerView.getChildAt(0).isSelected());
    }

    private ActivityMainBinding boot() {
        main = Boot.main();
        ActivityMainBinding b = main.get().getBinding();
        // The screen is drawn, as on a device: the band view builds its bands when drawn.
        View root = b.getRoot();
        // The bitmap takes the root's laid-out size; Bitmap.createBitmap rejects a zero width or
        // height, so the root must already be measured.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        settle();
        return b;
    }

    private void stop() {
        // The activity goes through pause, stop and destroy before the service is destroyed, so
        // the next boot gets a fresh pair.
        main.pause().stop().destroy();
        Boot.service.destroy();
    }

    private ActivityMainBinding restart() {
        stop();
        return boot();
    }

    /** A tap on the preset at this position in the list. */
    private void tap(ActivityMainBinding b, int position) {
        View item = b.presetsRecyclerView.getChildAt(position);
        // getChildAt counts laid-out children, so position matches the list position only while
        // the list shows its first item.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        b.presetsRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so the list takes it as a tap, not
        // a long press or a drag.
        b.presetsRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Drags a band's thumb to the top of its track (+15) and lets go. */
    private void drag(ActivityMainBinding b, int band) {
        EqualizerBand bar = b.equalizerView.bands.get(band);
        // x stays at the thumb's centre so the move is purely vertical; minThumbCenterY is the
        // highest point the thumb reaches, which is +15.
        float x = bar.thumbCenterX;
        long t = SystemClock.uptimeMillis();
        b.equalizerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.thumbCenterY, 0));
        b.equalizerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, bar.minThumbCenterY, 0));
        b.equalizerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, bar.minThumbCenterY, 0));
        Boot.idle();
    }

    /** Enters the name (or keeps the suggested one) in the open name dialog and saves; returns the suggestion. */
    private String save(String name) {
        // Reads the dialog opened by the last click, so callers must open it first.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView input = unnamed.KotlinIntrinsics.getInputField((unnamed.AlertDialogBuilder) dialog);
        String suggested = input.getText().toString();
        // A null name leaves the suggested text, so the preset is saved under the suggestion.
        if (name != null) {
            input.setText(name);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.idle();
        return suggested;
    }

    /** Lets the band animations and posted work finish. */
    private static void settle() {
        // Advances two seconds of main-looper time without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void assertShown(ActivityMainBinding b, String name, int... levels) {
        assertEquals(name, b.equalizerName.getText().toString());
        // The number of levels passed sets how many bands are checked, five or ten.
        assertArrayEquals(levels, b.equalizerView.getAllProgress());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(MainActivity.formatGain(levels[i]), ((TextView) b.gainLabelsLayout.getChildAt(i)).getText().toString());
        }
        // The service's gains must equal the shown levels, so the screen and the audio effects
        // agree.
        assertArrayEquals(levels, Boot.service.get().effects.bandGains);
    }
}
