/*
 * Checks what the Application's start leaves in place and that prefs survive a simulated process
 * restart. The first test reads the notification channel, ad config, error log and band mode right
 * after Robolectric creates the App. It then writes the ten-band pref and calls onCreate again to
 * see the new mode reach the screen. The second test writes values through the prefs delegates,
 * restarts through Boot, and reads them back both through the app's getters and from the raw
 * SharedPreferences files.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import p.d.q.data.LocalConfig;
import p.d.q.data.RemoteConfig;
import unnamed.AppSettings;
import unnamed.ErrorReporter;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** Job 1: what App's start leaves behind, and ten bands chosen before a start. */
    @Test
    public void appStartSetsUpChannelLogAdsAndBandMode() {
        App app = (App) RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel exists with no activity started, so creating the App alone registers it.
        assertNotNull(manager.getNotificationChannel("channel"));
        assertTrue(RemoteConfig.INSTANCE.getAdConfig().isEnabled());
        assertEquals("banner_main", RemoteConfig.INSTANCE.getAdConfig().getUnitConfig().getUnitId());
        ErrorReporter.INSTANCE.report(new IllegalStateException("reported at start"));
        // The report is found by its message among the logs under the tag Equalizer.
        assertTrue(ShadowLog.getLogsForTag("Equalizer").stream().anyMatch(log -> "reported at start".equals(log.msg)));
        assertFalse(AppSettings.get().dynamicsEnabled);

        // The user chose ten bands; the next start of the process comes up in ten-band mode.
        Prefs.is10BandsEqualizer.setValue(Prefs.INSTANCE, Prefs.properties[6], true);
        app.onCreate();
        assertTrue(AppSettings.get().dynamicsEnabled);
        MainActivity activity = Boot.main().get();
        // Ten frequency labels show the screen was built in ten-band mode.
        assertEquals(10, activity.getBinding().frequencyLabelsLayout.getChildCount());
        // With ads on, the lifecycle tracker follows the activity in front.
        assertSame(activity, app.currentActivity);
    }

    /** Values written through the prefs machinery are there, under their names, after a restart. */
    @Test
    public void prefsWrittenBeforeARestartAreReadBack() {
        ActivityController<MainActivity> main = Boot.main();
        // 500 is the bass strength the service starts with before these writes.
        assertEquals(500, Boot.service.get().effects.bassStrength);
        Prefs.bassBoostValue.setValue(Prefs.INSTANCE, Prefs.properties[8], 730);
        Prefs.virtualizerValue.setValue(Prefs.INSTANCE, Prefs.properties[10], 220);
        Prefs.isBassBoostEnabled.setValue(Prefs.INSTANCE, Prefs.properties[7], false);
        // The purchased flag is written through LocalConfig's own delegate and PROPERTIES array.
        LocalConfig.purchasedPref.setValue(LocalConfig.INSTANCE, LocalConfig.PROPERTIES[2], true);
        main.pause().stop().destroy();
        Boot.service.destroy();

        Boot.main();
        assertEquals(730, Boot.service.get().effects.bassStrength);
        assertEquals(220, Boot.service.get().effects.virtualizerStrength);
        assertFalse(Prefs.isBassBoostEnabled());
        assertTrue(Prefs.isVirtualizerEnabled());
        assertTrue(LocalConfig.INSTANCE.isPurchased());
        // Only the purchased flag was written, so remove-ads stays false.
        assertFalse(LocalConfig.INSTANCE.isRemoveAds());
        Context context = RuntimeEnvironment.getApplication();
        // Read straight from the named prefs files, proving each value was stored under its own
        // key: bassBoostValue in one file, IS_PURCHASED in the other.
        SharedPreferences prefs = context.getSharedPreferences("super_volume_booster", Context.MODE_PRIVATE);
        assertEquals(730, prefs.getInt("bassBoostValue", 0));
        assertTrue(context.getSharedPreferences("rapidev", Context.MODE_PRIVATE).getBoolean("IS_PURCHASED", false));
    }
}
