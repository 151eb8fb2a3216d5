/*
 * Robolectric tests of the equalizer service, reached through the screen's switch, knobs and menu,
 * through the broadcasts the notification buttons send, through start intents and through raw
 * binder transactions. Each check then reads the effect objects on service.effects and the
 * loudness controller, the stored Prefs, the notification's inflated content view, the screen and
 * the broadcasts sent. boot builds a new activity and service from an emptied preset list. restart
 * destroys the service, idles, then tears the activity down, so only stored state carries over.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Parcel;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service.MainService;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.ActivityMainBinding;
import unnamed.AppUtils;
import unnamed.EqPreset;
import unnamed.IEqualizerService;

/** Area C: the equalizer service, its effects, notification, intents and binder. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set anew by every boot; after restart they refer to the new activity and service.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MainService service;
    private ActivityMainBinding screen;

    private void boot() {
        // Presets are a static list; each test starts as a new process would.
        AppUtils.presets = new ArrayList<>();
        controller = Boot.main();
        activity = controller.get();
        service = Boot.service.get();
        screen = (ActivityMainBinding) activity.getBinding();
    }

    private void restart() {
        // The service is destroyed first and the looper idled so its exit broadcast reaches the
        // old activity before that activity is taken down.
        Boot.service.destroy();
        Boot.idle();
        controller.pause().stop().destroy();
        boot();
    }

    /** The service's notification as the status bar shows it. */
    private View notification() {
        // Applies the last foreground notification's RemoteViews into a FrameLayout parent, giving
        // real views to read text and icons from.
        return shadowOf(service).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int switchIcon(View root) {
        // Reports the drawable resource the switch icon was created from, for comparison with the
        // on and off drawables.
        return shadowOf(((ImageView) root.findViewById(R.id.img_smallNotification_eqSwitch)).getDrawable()).getCreatedFromResId();
    }

    /** A tap switches a knob; a quarter turn clockwise (a square knob) adds 30 %. */
    private static void touch(View knob, boolean turn) {
        long t = SystemClock.uptimeMillis();
        // Coordinates assume a square knob centred at (w/2, w/2). A tap presses and lifts at (w/2,
        // 5) near the top. A turn presses at the top centre (w/2, 0) and moves to the right edge's
        // middle (w, w/2), a 90 degree clockwise sweep; from 50 % it gives 80 %.
        float w = knob.getWidth(), x = turn ? w : w / 2, y = turn ? w / 2 : 5;
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2, turn ? 0 : 5, 0));
        if (turn) {
            knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        Boot.idle();
    }

    private void startService(Intent intent) {
        // Calls onStartCommand directly with flags 0 and start id 1, then idles so any work it
        // posts runs.
        service.onStartCommand(intent, 0, 1);
        Boot.idle();
    }

    /** The toolbar's 5/10-band item, as the overflow menu shows it. */
    private void toggleBands() {
        screen.toolbar.getMenu().performIdentifierAction(R.id.toggleEqBandsItem, 0);
        Boot.idle();
    }

    private boolean broadcast(String action) {
        // Searches every broadcast the application has sent in this test, whatever its order.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void equalizerSwitchReachesEffectPrefNotificationAndScreen() {
        boot();
        assertTrue(service.effects.equalizer.getEnabled());
        screen.equalizerSwitch.performClick();
        Boot.idle();
        // Switching off releases the Equalizer object, leaving null rather than a disabled effect;
        // the same click stores the choice, swaps the notification icon, sends the switch
        // broadcast and disables the band view.
        assertNull(service.effects.equalizer);
        assertFalse(Prefs.isEqualizerEnabled());
        assertEquals(R.drawable.ic_switch_off, switchIcon(notification()));
        assertTrue(broadcast("eq_switch_action9"));
        assertFalse(screen.equalizerSwitch.isChecked());
        assertFalse(screen.equalizerView.isEnabled());
        screen.equalizerSwitch.performClick();
        Boot.idle();
        assertTrue(service.effects.equalizer.getEnabled());
        assertTrue(Prefs.isEqualizerEnabled());
        assertEquals(R.drawable.ic_switch_on, switchIcon(notification()));
        assertTrue(screen.equalizerSwitch.isChecked());
    }

    @Test
    public void knobsSwitchAndTurnTheirEffects() throws Exception {
        boot();
        // A tap switches bass boost off and releases it; a second tap brings it back at 50 %, and
        // the turn takes it to 80 %, a strength of 800.
        touch(screen.bassKnob, false);
        assertNull(service.effects.bassBoost);
        assertFalse(Prefs.isBassBoostEnabled());
        touch(screen.bassKnob, false);
        touch(screen.bassKnob, true);
        assertEquals(800, service.effects.bassBoost.getRoundedStrength());
        assertEquals(800, Prefs.getBassBoostValue());
        // The knob's tick vibrates for 10 ms.
        assertEquals(10, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals("Bass boost: 80%", text(notification(), R.id.tv_smallNotification_subtitle));
        touch(screen.virtualizerKnob, false);
        assertNull(service.effects.virtualizer);
        assertFalse(Prefs.isVirtualizerEnabled());
        touch(screen.virtualizerKnob, false);
        touch(screen.virtualizerKnob, true);
        assertEquals(800, service.effects.virtualizer.getRoundedStrength());
        assertEquals(800, Prefs.getVirtualizerValue());
        // The loudness enhancer exists from boot but stays disabled until its knob is tapped on.
        // It starts at 10 %, and the turn adds 30 % to reach 40 %, stored and applied as a target
        // gain of 4000, that is 100 per percent.
        LoudnessEnhancer loudness = (LoudnessEnhancer) service.loudnessController.enhancer;
        assertFalse(loudness.getEnabled());
        touch(screen.loudnessKnob, false);
        touch(screen.loudnessKnob, true);
        assertTrue(loudness.getEnabled() && Prefs.isVolumeBoostEnabled());
        assertEquals(4000f, loudness.getTargetGain(), 0f);
        assertEquals(4000, Prefs.getVolumeBoostValue());
    }

    @Test
    public void bandModeMenuReachesServiceAndScreen() {
        boot();
        // Ten bands release the Equalizer and enable DynamicsProcessing instead, with ten gains
        // held and ten labels of each kind on screen.
        toggleBands();
        assertTrue(Prefs.is10BandsEqualizer());
        assertTrue(broadcast(app.getPackageName() + ".changed_ten"));
        assertNull(service.effects.equalizer);
        assertTrue(service.effects.dynamicsProcessing.getEnabled());
        assertEquals(10, service.effects.bandGains.length);
        assertEquals(10, screen.frequencyLabelsLayout.getChildCount());
        assertEquals(10, screen.gainLabelsLayout.getChildCount());
    }

    @Test
    public void notificationShowsLevelsAndItsButtonsWork() {
        boot();
        View shown = notification();
        // Defaults: the Normal preset, with bass boost and virtualizer both at 50 %.
        assertEquals("Equalizer: Normal", text(shown, R.id.tv_smallNotification_title));
        assertEquals("Bass boost: 50%", text(shown, R.id.tv_smallNotification_subtitle));
        assertEquals("Virtualizer: 50%", text(shown, R.id.tv_smallNotification_subtitle2));
        // The buttons' pending intents send these actions.
        app.sendBroadcast(new Intent(app.getPackageName() + ".notify_eq_switch_action"));
        Boot.idle();
        assertFalse(service.effects.enabled || Prefs.isEqualizerEnabled());
        assertFalse(screen.equalizerSwitch.isChecked());
        // Close takes the service out of the foreground; the night-mode configuration change that
        // follows puts it back.
        app.sendBroadcast(new Intent(app.getPackageName() + ".notify_close_action"));
        Boot.idle();
        assertTrue(shadowOf(service).isForegroundStopped());
        Configuration night = new Configuration(app.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES;
        service.onConfigurationChanged(night);
        assertFalse(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void serviceIntentsEnableAndPickPresets() {
        boot();
        // The equalizer is switched off first, so the open-eq intent must turn it back on.
        screen.equalizerSwitch.performClick();
        Boot.idle();
        startService(new Intent("equalizer.bassboosterwidget_open_eq_action9"));
        assertTrue(service.effects.equalizer.getEnabled());
        assertTrue(screen.equalizerSwitch.isChecked());
        int[] rock = ((EqPreset) AppUtils.presets.get(2)).levels;
        startService(new Intent("equalizer.bassboosterwidget_pick_preset_action9").putExtra("pos", 2));
        assertArrayEquals(rock, service.effects.bandGains);
        // Equalizer band levels are in millibels, so band 0 reads Rock's first level times 100.
        assertEquals(rock[0] * 100, service.effects.equalizer.getBandLevel((short) 0));
        assertEquals(2, Prefs.getPresetPosition5Bands());
        assertTrue(broadcast("equalizer.bassboosternotify_widget_preset_update_ui9"));
        assertEquals("Equalizer: Rock", text(notification(), R.id.tv_smallNotification_title));
        // Broadcast count before the two out-of-range picks; one past the end and -1 are both
        // ignored, leaving gains, the selected index and the sent broadcasts unchanged.
        int sent = shadowOf(app).getBroadcastIntents().size();
        startService(new Intent("equalizer.bassboosterwidget_pick_preset_action9").putExtra("pos", AppUtils.presets.size()));
        startService(new Intent("equalizer.bassboosterwidget_pick_preset_action9").putExtra("pos", -1));
        assertArrayEquals(rock, service.effects.bandGains);
        assertEquals(2, AppUtils.selectedPreset);
        assertEquals(sent, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void binderProtocolAsTheScreenUsesIt() throws Exception {
        boot();
        IEqualizerService binder = activity.equalizerService;
        // Raw transaction codes are sent with the same parcel layout the proxy uses; code 16's int
        // reply changes from 1 to 0 once code 5 has run.
        assertEquals(1, call(binder, 16, -1).readInt());
        call(binder, 5, -1);
        assertEquals(0, call(binder, 16, -1).readInt());
        call(binder, 17, 0);
        assertNull(service.effects.bassBoost);
        assertNotNull(service.effects.virtualizer);
        call(binder, 18, 0);
        assertNull(service.effects.virtualizer);
    }

    private static Parcel call(IEqualizerService binder, int code, int arg) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token goes first because the binder stub checks it before reading any
        // argument.
        data.writeInterfaceToken(IEqualizerService.DESCRIPTOR);
        // A negative arg means the call takes none, so nothing follows the token.
        if (arg >= 0) {
            data.writeInt(arg);
        }
        binder.asBinder().transact(code, data, reply, 0);
        // The reply is rewound to its start, and readException throws any exception the service
        // wrote back, so the returned parcel is positioned at the result.
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    @Test
    public void restartKeepsSwitchStateAndScaledStrengths() {
        boot();
        // Before restart: equalizer off, bass turned from 50 % to 80 %, and volume boost tapped on
        // at 10 %.
        screen.equalizerSwitch.performClick();
        touch(screen.bassKnob, true);
        touch(screen.loudnessKnob, false);
        MainActivity closed = activity;
        MainService stopped = service;
        restart();
        // The stopped service released its effects and its .exit_action closed the screen.
        assertTrue(closed.isFinishing());
        assertNull(stopped.effects.bassBoost);
        assertNull(stopped.loudnessController.enhancer);
        assertFalse(service.effects.enabled || screen.equalizerSwitch.isChecked());
        assertNull(service.effects.equalizer);
        assertEquals(800, service.effects.bassBoost.getRoundedStrength());
        assertEquals(80, screen.bassKnob.getRotorPercentage());
        assertTrue(((LoudnessEnhancer) service.loudnessController.enhancer).getEnabled());
        assertEquals(1000f, ((LoudnessEnhancer) service.loudnessController.enhancer).getTargetGain(), 0f);
        assertEquals(10, screen.loudnessKnob.getRotorPercentage());
    }

    @Test
    public void bandModeReloadKeepsEachModesPreset() {
        boot();
        toggleBands();
        // Picks position 3 while in ten-band mode, so the levels read next come from the ten-band
        // list.
        startService(new Intent("equalizer.bassboosterwidget_pick_preset_action9").putExtra("pos", 3));
        int[] tenBand = ((EqPreset) AppUtils.presets.get(3)).levels;
        restart();
        assertArrayEquals(tenBand, service.effects.bandGains);
        // Pre-EQ band 9 on channel 0 carries the tenth level unchanged, compared with no
        // tolerance.
        assertEquals(tenBand[9], service.effects.dynamicsProcessing.getPreEqBandByChannelIndex(0, 9).getGain(), 0f);
        toggleBands();
        // Back in five-band mode the selection is 0, since this test stored no 5-band position,
        // and the Equalizer replaces DynamicsProcessing.
        assertEquals(0, AppUtils.selectedPreset);
        assertEquals(5, service.effects.bandGains.length);
        assertTrue(service.effects.equalizer.getEnabled());
        assertNull(service.effects.dynamicsProcessing);
        assertEquals(5, screen.frequencyLabelsLayout.getChildCount());
        toggleBands();
        // Ten bands again restore position 3 and its levels, so each mode keeps its own stored
        // position.
        assertEquals(3, AppUtils.selectedPreset);
        assertArrayEquals(tenBand, service.effects.bandGains);
    }
}
