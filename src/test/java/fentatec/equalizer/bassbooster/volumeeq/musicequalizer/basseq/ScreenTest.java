/*
 * Robolectric tests of the main screen and the more-settings screen. They cover the views bound on
 * start, the knobs set from stored values, the one-time notification permission request, the
 * options menu with and without a purchase, the vibration toggle and the notification switch.
 * restart tears down the activity and then the service before starting again, so each check after
 * it reads only stored preferences. Stored values are written straight into Prefs and LocalConfig
 * through their delegated properties before start.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.time.Duration;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import p.d.q.data.LocalConfig;
import unnamed.ActivityMainBinding;
import unnamed.ActivityMoreSettingsBinding;
import unnamed.AppUtils;
import unnamed.BuildFlags;

/** Area F: the main screen, the options menu, vibration, more settings, the notification permission. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    /**
     * The runtime permission that both the first start and the settings switch request.
     */
    private static final String POST = "android.permission.POST_NOTIFICATIONS";

    private ActivityController<MainActivity> main;

    private MainActivity start() {
        main = Boot.main();
        return main.get();
    }

    /**
     * The activity goes down through pause, stop and destroy before the service is destroyed, so
     * the next start rebuilds both.
     */
    private MainActivity restart() {
        main.pause().stop().destroy();
        Boot.service.destroy();
        return start();
    }

    private static ActivityMainBinding views(MainActivity activity) {
        return (ActivityMainBinding) activity.getBinding();
    }

    private static Menu menu(MainActivity activity) {
        return views(activity).toolbar.getMenu();
    }

    /**
     * A single move with no down before it is enough for the knob to tick; the vibration test
     * checks whether that tick vibrates.
     */
    private static void tickKnob(MainActivity activity) {
        views(activity).bassKnob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
    }

    @Test
    public void mainScreenOpensWithItsViewsBound() {
        // Stored strengths map to knob percentages: 500 and 300 become 50 % and 30 % (divided by
        // 10), while the volume boost value 2000 becomes 20 % (divided by 100).
        Prefs.bassBoostValue.setValue(Prefs.INSTANCE, Prefs.properties[8], 500);
        Prefs.virtualizerValue.setValue(Prefs.INSTANCE, Prefs.properties[10], 300);
        Prefs.volumeBoostValue.setValue(Prefs.INSTANCE, Prefs.properties[12], 2000);
        MainActivity activity = start();
        ActivityMainBinding b = views(activity);
        assertEquals(activity.getString(R.string.app_name), b.toolbar.getTitle().toString());
        assertTrue(b.presetsRecyclerView.getAdapter().getItemCount() > 0);
        // The adapter shows exactly the static preset list, which start has filled.
        assertEquals(AppUtils.Companion.getPresets().size(), b.presetsRecyclerView.getAdapter().getItemCount());
        int[] levels = AppUtils.Companion.getPresets().get(AppUtils.selectedPreset).levels;
        // The bands are built on the first draw and move to their levels in an animation.
        b.equalizerView.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Default mode has five bands, each with a frequency and a gain label; the first frequency
        // label reads 60.
        assertEquals(5, b.equalizerView.getAllProgress().length);
        assertEquals(5, b.frequencyLabelsLayout.getChildCount());
        assertEquals("60", ((TextView) b.frequencyLabelsLayout.getChildAt(0)).getText().toString());
        assertEquals(5, b.gainLabelsLayout.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(levels[i], b.equalizerView.getAllProgress()[i]);
            assertEquals(MainActivity.formatGain(levels[i]),
                    ((TextView) b.gainLabelsLayout.getChildAt(i)).getText().toString());
        }
        assertEquals(50, b.bassKnob.getRotorPercentage());
        assertEquals(30, b.virtualizerKnob.getRotorPercentage());
        assertEquals(20, b.loudnessKnob.getRotorPercentage());
        assertEquals(View.VISIBLE, b.musicCardView.getVisibility());
        assertNotNull(activity.equalizerService);
    }

    @Test
    public void notificationPermissionIsAskedOnceOnFirstStart() {
        MainActivity activity = start();
        // The first start requests POST_NOTIFICATIONS as the first entry of its permission
        // request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(POST, request.requestedPermissions[0]);
        // After a denial and a restart, the new activity's shadow records no request at all, so
        // the question is asked only once.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        activity = restart();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void optionsMenuShowsItsItemsAndHidesRemoveAdsForPremium() {
        Menu menu = menu(start());
        assertTrue(menu.findItem(R.id.removeAdsItem).isVisible());
        assertTrue(menu.findItem(R.id.moreSettingsItem).isVisible());
        // The gift item stays hidden, the ten-band toggle's visibility follows BuildFlags, and it
        // starts unchecked since five bands is the default.
        assertFalse(menu.findItem(R.id.ml_menu_gift).isVisible());
        assertEquals(BuildFlags.tenBandToggleVisible, menu.findItem(R.id.toggleEqBandsItem).isVisible());
        assertFalse(menu.findItem(R.id.toggleEqBandsItem).isChecked());
        // Marking the purchase in LocalConfig and restarting hides remove-ads while more settings
        // stays.
        LocalConfig.purchasedPref.setValue(LocalConfig.INSTANCE, LocalConfig.PROPERTIES[2], true);
        menu = menu(restart());
        assertFalse(menu.findItem(R.id.removeAdsItem).isVisible());
        assertTrue(menu.findItem(R.id.moreSettingsItem).isVisible());
    }

    @Test
    public void vibrationToggleIsSavedAndTheKnobTickFollowsIt() {
        MainActivity activity = start();
        Vibrator vibrator = activity.getVibrator();
        // Vibration starts on, so the first tick vibrates.
        assertTrue(menu(activity).findItem(R.id.toggleVibrationItem).isChecked());
        tickKnob(activity);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Cancelling clears the shadow's vibrating state, so the next check sees only the tick
        // after the toggle.
        vibrator.cancel();
        menu(activity).performIdentifierAction(R.id.toggleVibrationItem, 0);
        tickKnob(activity);
        assertFalse(shadowOf(vibrator).isVibrating());
        // After restart the item stays unchecked and ticks stay silent, so the choice was stored.
        activity = restart();
        assertFalse(menu(activity).findItem(R.id.toggleVibrationItem).isChecked());
        tickKnob(activity);
        assertFalse(shadowOf(activity.getVibrator()).isVibrating());
    }

    @Test
    public void moreSettingsSwitchFollowsThePermissionAndBackCloses() {
        MainActivity activity = start();
        assertTrue(menu(activity).performIdentifierAction(R.id.moreSettingsItem, 0));
        // The menu item starts MoreSettingsActivity; Robolectric only records that start, so the
        // test builds the screen itself from the captured intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreSettingsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MoreSettingsActivity> settings =
                Robolectric.buildActivity(MoreSettingsActivity.class, intent).setup();
        MoreSettingsActivity screen = settings.get();
        ActivityMoreSettingsBinding b = (ActivityMoreSettingsBinding) screen.getBinding();
        // With the permission not granted, the switch is shown but off.
        assertEquals(View.VISIBLE, b.notificationSwitch.getVisibility());
        assertFalse(b.notificationSwitch.isChecked());
        // Not granted: a tap asks for the permission, and a grant turns the switch on.
        b.notificationSwitch.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(POST, request.requestedPermissions[0]);
        Application app = RuntimeEnvironment.getApplication();
        // The grant is applied to the application before the result callback, so the permission
        // state matches the granted result the screen receives.
        shadowOf(app).grantPermissions(POST);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(b.notificationSwitch.isChecked());
        // Granted: a tap opens the app's notification settings and is remembered.
        b.notificationSwitch.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", open.getAction());
        assertEquals(app.getPackageName(), open.getStringExtra("android.provider.extra.APP_PACKAGE"));
        // Tapping the switch while granted also sets the stored flag this getter reads.
        assertTrue(Prefs.getHasSwitchedOffNotificationPermissionManually());
        // Switched off there: the switch follows on resume.
        shadowOf(app).denyPermissions(POST);
        // A pause and resume re-read the permission, so the switch follows changes made in system
        // settings in both directions.
        settings.pause().resume();
        assertFalse(b.notificationSwitch.isChecked());
        shadowOf(app).grantPermissions(POST);
        settings.pause().resume();
        assertTrue(b.notificationSwitch.isChecked());
        navigationButton(b.toolbar).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Returns the toolbar's first ImageButton child as its navigation button and fails the test if
     * there is none.
     */
    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no back arrow");
    }
}
