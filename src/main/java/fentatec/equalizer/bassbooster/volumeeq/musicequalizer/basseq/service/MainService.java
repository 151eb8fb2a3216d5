/*
 * Runs a foreground service that owns the audio effects through an EqualizerController, restores
 * their on/off states and strengths from Prefs, and keeps a small notification in step with them.
 * onCreate first calls initNotification, which builds the NotificationBuilder that
 * updateEffectLevels reuses later. It then creates the controller and handlers, registers
 * receivers and restores the effects. setEnabledState is the central switch: index 0 turns the
 * equalizer on or off, and index 2 rebuilds the effects when the band mode changes. onStartCommand
 * maps notification and widget intents onto these calls, onDestroy unregisters receivers and
 * releases every effect it holds, and onBind hands out a stub that points back at this service.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.DynamicsProcessing;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

import java.lang.ref.WeakReference;

import unnamed.ActionNames;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BandChangeListener;
import unnamed.BaseService;
import unnamed.BuildFlags;
import unnamed.DebugLog;
import unnamed.DelayedToggleTask;
import unnamed.DynamicsHelper;
import unnamed.EqualizerController;
import unnamed.ErrorReporter;
import unnamed.IEqualizerService;
import unnamed.LoudnessController;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannelFactory;
import unnamed.NotificationSetup;
import unnamed.PresetPositions;
import unnamed.ReceiverGroup;
import unnamed.ReceiverRegistration;
import unnamed.ServiceHandlers;
import unnamed.ServiceStub;
import unnamed.SettingsReceiver;
import unnamed.TaggedDispatcher;

public class MainService extends BaseService {
    public static final int INITIAL_STATE;

    /**
     * Holds the handler and runnable pairs that onDestroy cancels, plus the trackInfoReceiver that
     * onCreate registers through receiverGroup.
     */
    public ServiceHandlers handlers;

    /**
     * Created in onCreate and configured from the volume boost prefs; onDestroy disables, releases
     * and nulls its enhancer.
     */
    public LoudnessController loudnessController;

    /**
     * Built in initNotification; updateEffectLevels sets its content views on each call and passes
     * the result to startForeground.
     */
    public NotificationBuilder notificationBuilder;

    /**
     * Replaced with a fresh RemoteViews on every updateEffectLevels call and used as both the
     * normal and the big content view.
     */
    public RemoteViews smallNotificationViews;

    /**
     * The band mode that setEnabledState(2, ...) moves to; that branch ignores its boolean
     * argument, so this field must hold the wanted mode before the call.
     */
    public boolean tenBandsRequested;

    /**
     * Created with 2 in onCreate; when useReceiverGroup is set, onDestroy unregisters each
     * non-null slot of its receivers array and clears it.
     */
    public ReceiverGroup receiverGroup;

    public EqualizerController effects;

    /**
     * Tagged 1 and registered in initNotification for the settings_changed_ten action;
     * unregisterSettingsReceiver removes it.
     */
    public final SettingsReceiver settingsReceiver = new SettingsReceiver(this, 1);

    public final boolean supportsDynamics, supportsLoudness, supportsVirtualizer;

    /**
     * Returned as-is from onBind.
     */
    public final ServiceStub binder;

    /**
     * Tagged 0 and registered in onCreate for the notification close and switch actions and the
     * sound state action; onDestroy unregisters it.
     */
    public final SettingsReceiver presetReceiver;

    /**
     * Starts true, so the first equalizer switch through setEnabledState never takes the
     * virtualizer wrap; the plain toggle path clears it after that first call.
     */
    public boolean skipNextSwitch;

    static {
        INITIAL_STATE = 0;
    }

    public MainService() {
        supportsDynamics = true;
        supportsLoudness = true;
        supportsVirtualizer = true;

        ServiceStub stub = new ServiceStub();
        stub.attachInterface(stub, IEqualizerService.DESCRIPTOR);
        // The stub holds the service only through a WeakReference, so a stub kept by a client does
        // not by itself keep this service object reachable.
        stub.serviceRef = new WeakReference<MainService>(this);
        this.binder = stub;

        presetReceiver = new SettingsReceiver(this, 0);
        this.skipNextSwitch = true;
    }

    /**
     * Builds a channel titled with R.string.equalizer and registers it; when no
     * NotificationManager is returned, the channel is silently not created.
     */
    public static void createNotificationChannel(ContextWrapper contextWrapper) {
        NotificationSetup.setup();
        NotificationChannel notificationChannel = NotificationChannelFactory.create(contextWrapper.getResources().getString(R.string.equalizer));
        NotificationManager notificationManager = (NotificationManager) contextWrapper.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Index 0 switches the equalizer to value, and index 2 rebuilds every effect for the band mode
     * in tenBandsRequested; other indexes do nothing.
     */
    @Override
    public final void setEnabledState(int idx, boolean value) {
        DebugLog.log();
        if (idx == 0) {
            if (value) {
                EqualizerController equalizerController = this.effects;
                try {
                    // Only the DynamicsProcessing path can return early: switching on while it is
                    // already enabled does nothing, not even a notification refresh. The plain
                    // equalizer's getEnabled result is discarded, so that path always goes on.
                    // Switching off never returns here.
                    if (BuildFlags.isLegacyDevice || !AppSettings.get().dynamicsEnabled) {
                        AudioEffect equalizer = equalizerController.equalizer;
                        if (equalizer != null) {
                            equalizer.getEnabled();
                        }
                    } else {
                        // Nothing to do when dynamics processing is already running
                        DynamicsProcessing dynamicsProcessing = equalizerController.dynamicsProcessing;
                        if (dynamicsProcessing != null && dynamicsProcessing.getEnabled()) {
                            return;
                        }
                    }
                } catch (Exception e0)
                {
                    e0.printStackTrace();
                }
            }
            DebugLog.log();
            if (value) {
                // The effect object is created or released before toggleEqualizer runs, so the
                // toggle acts on the object that matches the new state.
                this.effects.initEqualizer();
            } else {
                this.effects.releaseEqualizer();
            }
            if (BuildFlags.useSmoothToggle) {
                // Example: with dynamics on, value true, the virtualizer pref off and
                // skipNextSwitch false, the virtualizer is turned on, the equalizer is toggled,
                // and the virtualizer is then set back to its pref (off). skipNextSwitch is left
                // unchanged on this path.
                if (AppSettings.get().dynamicsEnabled && value && !Prefs.isVirtualizerEnabled() && !this.skipNextSwitch) {
                    this.effects.toggleVirtualizer(true);
                    this.effects.toggleEqualizer(value);
                    this.effects.toggleVirtualizer(Prefs.isVirtualizerEnabled());
                } else {
                    this.effects.toggleEqualizer(value);
                    this.skipNextSwitch = false;
                }
            } else {
                this.effects.toggleEqualizer(value);
                this.skipNextSwitch = false;
            }
            // Refreshes the notification with the stored strengths, so its switch icon follows
            // effects.enabled.
            updateEffectLevels(this.effects.bassStrength, this.effects.virtualizerStrength);
            try {
                // A failed broadcast is only logged, so the equalizer state set above stays in
                // place.
                sendBroadcast(new Intent("eq_switch_action9"));
            } catch (Exception e0) { e0.printStackTrace(); }

        }
        else if (idx == 2) {
            boolean tenBands = this.tenBandsRequested;
            DebugLog.log();
            // Acts only on a real change. Example: with tenBandsRequested true and dynamicsEnabled
            // false, the flag is set in memory and persisted; if both are already true, nothing
            // happens and no broadcast is sent.
            if (tenBands != AppSettings.get().dynamicsEnabled) {
                DebugLog.log();
                AppSettings.get().dynamicsEnabled = tenBands;
                Prefs.is10BandsEqualizer.setValue(Prefs.INSTANCE, Prefs.properties[6], tenBands);
                EqualizerController equalizerController = this.effects;
                try {
                    // DynamicsHelper.disable runs before the object's own release, and the field
                    // is nulled so later code cannot reuse a released effect.
                    if (BuildFlags.useDynamicsProcessing) {
                        DynamicsProcessing dynamicsProcessing = equalizerController.dynamicsProcessing;
                        if (dynamicsProcessing != null) {
                            DynamicsHelper.disable(dynamicsProcessing);
                        }
                        DynamicsProcessing dynamicsProcessing2 = equalizerController.dynamicsProcessing;
                        if (dynamicsProcessing2 != null) {
                            dynamicsProcessing2.release();
                        }
                        equalizerController.dynamicsProcessing = null;
                    }
                    // The old equalizer is disabled and released, and the field is nulled, before
                    // new effects are built for the new mode.
                    AudioEffect equalizer2 = equalizerController.equalizer;
                    if (equalizer2 != null) {
                        equalizer2.setEnabled(false);
                    }
                    AudioEffect equalizer3 = equalizerController.equalizer;
                    if (equalizer3 != null) {
                        equalizer3.release();
                    }
                    equalizerController.equalizer = null;
                } catch (Exception e2) {
                    e2.getMessage();
                    DebugLog.log();
                    e2.printStackTrace();
                }
                // Presets are reloaded because their band arrays depend on the mode just stored.
                AppUtils.loadEqualizerPresets(this);
                // The gain array is sized for the new mode (10 or 5 bands) and then filled from
                // the selected preset.
                this.effects.bandGains = new int[AppSettings.get().dynamicsEnabled ? 10 : 5];
                applyStoredPresetBands();
                // Rebuilds the effect according to the unchanged enabled flag, then applies that
                // same flag, so an equalizer that was on stays on in the new mode.
                if (this.effects.enabled) {
                    this.effects.initEqualizer();
                } else {
                    this.effects.releaseEqualizer();
                }
                this.effects.toggleEqualizer(this.effects.enabled);
                // Tells other components that the band mode changed.
                sendBroadcast(new Intent(ActionNames.action(ActionNames.appInfo.current().packageName, ".changed_ten")));
            }
        }
    }

    /**
     * Stores both strengths, applies them to the bass boost and virtualizer when those exist, and
     * then rebuilds and reposts the foreground notification. Each strength is cast to short before
     * it is applied, while the int value is kept in the controller.
     */
    public final void updateEffectLevels(final int bassStrength, final int virtualizerStrength) {
        final EqualizerController effects = this.effects;
        effects.bassStrength = bassStrength;
        try {
            if (effects.bassBoost != null) {
                effects.bassBoost.setStrength((short)bassStrength);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        effects.virtualizerStrength = virtualizerStrength;
        try {
            if (effects.virtualizer != null) {
                effects.virtualizer.setStrength((short)virtualizerStrength);
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        // Any index outside the preset list, including -1, shows the localized custom label
        // instead of a preset name.
        final int currentIndex = AppUtils.selectedPreset;
        String presetName;
        if (currentIndex >= 0 && currentIndex < AppUtils.presets.size()) {
            presetName = AppUtils.presets.get(currentIndex).name;
        }
        else {
            presetName = this.getApplicationContext().getResources().getString(R.string.custom);
        }
        // Integer division turns strengths into the displayed levels. Example: 1000 shows as 100
        // and 555 as 55.
        final int bassLevel = bassStrength / 10;
        final int virtualizerLevel = virtualizerStrength / 10;
        int switchIcon;
        if (effects.enabled) {
            switchIcon = R.drawable.ic_switch_on;
        }
        else {
            switchIcon = R.drawable.ic_switch_off;
        }
        PendingIntent activity;
        try {
            final Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If the PendingIntent cannot be created, activity stays null and the root click
            // handler is simply not set below.
            activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
            activity = null;
        }
        try {
            this.smallNotificationViews = new RemoteViews(this.getPackageName(), R.layout.lib_notification_small);
            final Intent intent2 = new Intent();
            intent2.setAction(ActionNames.action(ActionNames.appInfo.current().packageName, ".notify_close_action"));
            try {
                final Context applicationContext = this.getApplicationContext();
                // Both broadcast PendingIntents use request code 0. They stay distinct because the
                // intent action differs between them.
                final PendingIntent broadcast = PendingIntent.getBroadcast(applicationContext, 0, intent2, PendingIntent.FLAG_IMMUTABLE);
                if (this.smallNotificationViews != null) {
                    this.smallNotificationViews.setOnClickPendingIntent(R.id.img_smallNotification_close, broadcast);
                }
                // The same Intent object is reused with a new action after the first PendingIntent
                // has been made from it.
                intent2.setAction(ActionNames.action(ActionNames.appInfo.current().packageName, ".notify_eq_switch_action"));
                final PendingIntent broadcast2 = PendingIntent.getBroadcast(this.getApplicationContext(), 0, intent2, PendingIntent.FLAG_IMMUTABLE);
                if (this.smallNotificationViews != null) {
                    this.smallNotificationViews.setOnClickPendingIntent(R.id.img_smallNotification_eqSwitch, broadcast2);
                }
            }
            catch (Exception ex4) {
                ex4.printStackTrace();
            }
            if (this.smallNotificationViews != null) {
                this.smallNotificationViews.setImageViewResource(R.id.img_smallNotification_eqSwitch, switchIcon);
            }
            if (activity != null) {
                try {
                    if (this.smallNotificationViews != null) {
                        this.smallNotificationViews.setOnClickPendingIntent(R.id.rl_small_notification_root, activity);
                    }
                }
                catch (Exception ex5) {
                    ex5.printStackTrace();
                }
            }
            // "OFF" is shown only when the chosen preset's name is null.
            final String title = String.format(this.getResources().getString(R.string.string_format_small_notification_title), new Object[] { (presetName == null) ? "OFF" : presetName });
            final String bassSubtitle = String.format(this.getResources().getString(R.string.string_format_small_notification_subtitle), new Object[] { bassLevel });
            final String virtualizerSubtitle = String.format(this.getResources().getString(R.string.string_format_small_notification_subtitle), new Object[] { virtualizerLevel });
            if (this.smallNotificationViews != null) {
                // Each text line is a resource label followed by the formatted value.
                this.smallNotificationViews.setTextViewText(R.id.tv_smallNotification_title, this.getResources().getString(R.string.equalizer) + title);
            }
            if (this.smallNotificationViews != null) {
                this.smallNotificationViews.setTextViewText(R.id.tv_smallNotification_subtitle, this.getResources().getString(R.string.bass_boost) + bassSubtitle);
            }
            if (this.smallNotificationViews != null) {
                this.smallNotificationViews.setTextViewText(R.id.tv_smallNotification_subtitle2, this.getResources().getString(R.string.virtualizer) + virtualizerSubtitle);
            }
            String.format(this.getResources().getString(R.string.string_format_big_notification_subtitle), new Object[] { bassLevel });
            String.format(this.getResources().getString(R.string.string_format_big_notification_subtitle), new Object[] { virtualizerLevel });
            if (this.smallNotificationViews != null) {
                this.smallNotificationViews.setImageViewResource(R.id.img_smallNotification_icon, R.mipmap.ic_launcher);
            }
            registerComponentCallbacks(new BandChangeListener(18, this));
            final NotificationBuilder notificationBuilder = this.notificationBuilder;
            // The same small views serve as both normal and big content.
            notificationBuilder.bigContentView = notificationBuilder.contentView = this.smallNotificationViews;
            // Uses the same notification id 1 as initNotification, so the existing foreground
            // notification is replaced rather than a second one being added.
            this.startForeground(1, notificationBuilder.build());
        }
        catch (Exception ex6) {
            ex6.printStackTrace();
        }
    }

    /**
     * Copies the current preset's band levels into the effect band array. This is skipped when no
     * preset is selected.
     */
    public final void applyStoredPresetBands() {
        if (AppUtils.selectedPreset != -1) {
            // Only -1 is checked, so callers must keep selectedPreset either -1 or a valid index
            // into the presets list.
            final int[] bandValues = AppUtils.presets.get(AppUtils.selectedPreset).levels;
            if (bandValues != null) {
                // The copy assumes the preset has no more bands than bandGains. A longer preset
                // would throw an index error.
                System.arraycopy(bandValues, 0, this.effects.bandGains, 0, bandValues.length);
            }
        }
    }

    /**
     * The arguments are the equalizer, bass boost and virtualizer states. Without smooth toggling,
     * or with dynamics off, the prefs are read directly and the arguments are ignored.
     */
    public final void restoreEffects(final boolean equalizerEnabled, final boolean bassBoostEnabled, final boolean virtualizerEnabled) {
        // On this path the equalizer goes through setEnabledState at once, which also refreshes
        // the notification and sends the switch broadcast.
        if (!BuildFlags.useSmoothToggle || !AppSettings.get().dynamicsEnabled) {
            this.setEnabledState(0, Prefs.isEqualizerEnabled());
            this.effects.toggleBassBoost(Prefs.isBassBoostEnabled());
            this.effects.toggleVirtualizer(Prefs.isVirtualizerEnabled());
            return;
        }
        this.effects.toggleBassBoost(bassBoostEnabled);
        this.effects.toggleVirtualizer(virtualizerEnabled);
        // The equalizer is switched on in a later message
        new Handler().post(new DelayedToggleTask(0, this, equalizerEnabled));
    }

    /**
     * Runs BaseService's onCreate, so onCreate in this class relies on this call for the
     * superclass setup. It then prepares the builder on channel "channel" and group "group" with
     * maximum priority and the small icon.
     */
    public final void initNotification() {
        super.onCreate();
        try {
            final NotificationBuilder builder = new NotificationBuilder(getApplication(), "channel");
            this.notificationBuilder = builder;
            builder.groupKey = "group";
            final String manufacturer = Build.MANUFACTURER;
            // A null manufacturer counts as no match.
            builder.isVivo = manufacturer == null ? false : manufacturer.equalsIgnoreCase("vivo");
            this.notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            this.notificationBuilder.notification.icon = R.drawable.ic_lib_notification_small_icon;
            // Only with useReceiverGroup is the channel created and the service made foreground
            // here; otherwise foreground starts at the first updateEffectLevels call.
            if (BuildFlags.useReceiverGroup) {
                createNotificationChannel(this);
                startForeground(1, this.notificationBuilder.build());
            }
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ActionNames.action(ActionNames.appInfo.current().packageName, ".settings_changed_ten"));
            DebugLog.registerReceiver(this, this.settingsReceiver, intentFilter);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs BaseService's onDestroy first. Any Throwable from unregistering, for example when
     * registration never took place, is reported instead of thrown.
     */
    public final void unregisterSettingsReceiver() {
        super.onDestroy();
        try {
            this.unregisterReceiver(this.settingsReceiver);
        }
        catch (Throwable t) {
            ErrorReporter.INSTANCE.report(t);
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // On a theme change the notification is rebuilt so its views pick up the new resources.
        switch (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
            case Configuration.UI_MODE_NIGHT_YES: {
                updateEffectLevels(effects.bassStrength, effects.virtualizerStrength);
                break;
            }
        }
    }

    /**
     * The order matters: initNotification creates the builder, the controller and handlers are
     * built next, receivers are registered, and the effects are restored last. A
     * NullPointerException in the first block shows a failure toast and stops setup before any
     * receiver is registered.
     */
    @Override
    public final void onCreate() {
        DebugLog.log();
        final IntentFilter intentFilter;
        try {
            this.initNotification();
            final EqualizerController effects = new EqualizerController();
            effects.service = this;
            // The band count follows the stored mode: 10 bands with dynamics enabled, otherwise 5.
            effects.bandGains = new int[AppSettings.get().dynamicsEnabled ? 10 : 5];
            this.effects = effects;
            this.handlers = new ServiceHandlers(this, effects);
            intentFilter = new IntentFilter();
            intentFilter.addAction(ActionNames.action(ActionNames.appInfo.current().packageName, ".notify_close_action"));
            intentFilter.addAction(ActionNames.action(ActionNames.appInfo.current().packageName, ".notify_eq_switch_action"));

            // This action is built by direct concatenation with getPackageName, unlike the two
            // actions above it.
            intentFilter.addAction(this.getPackageName() + "fentatec.receive.sound.state.change.action");
        }
        catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(this.getApplicationContext(), R.string.failed_to_start_service, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // A failed registration is only logged, and setup continues.
            DebugLog.registerReceiver(this, this.presetReceiver, intentFilter);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
                Toast.makeText(this.getApplicationContext(), R.string.failed_to_start_service, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        try {
            // Presets load here only when the list is null or empty, so the index lookups below
            // have data.
            if (AppUtils.presets == null || AppUtils.presets.size() <= 0) {
                AppUtils.loadEqualizerPresets(this);
            }
            // Strengths are read before restoreEffects, so the notification refresh inside
            // setEnabledState shows the stored values rather than zeros.
            this.effects.bassStrength = ((Number) Prefs.bassBoostValue.getValue(Prefs.INSTANCE, Prefs.properties[8])).intValue();
            this.effects.virtualizerStrength = ((Number) Prefs.virtualizerValue.getValue(Prefs.INSTANCE, Prefs.properties[10])).intValue();
            // The selected preset's bands are
            // copied here.
            this.applyStoredPresetBands();
            this.restoreEffects(Prefs.isEqualizerEnabled(), Prefs.isBassBoostEnabled(), Prefs.isVirtualizerEnabled());
            this.loudnessController = new LoudnessController();
            final boolean volumeBoostEnabled = (Boolean) Prefs.isVolumeBoostEnabled.getValue(Prefs.INSTANCE, Prefs.properties[11]);
            // The loudness controller gets the stored boost value, 0 and the stored enabled flag.
            this.loudnessController.configure(((Number) Prefs.volumeBoostValue.getValue(Prefs.INSTANCE, Prefs.properties[12])).intValue(), 0, volumeBoostEnabled);
            final ServiceHandlers handlers = this.handlers;
            // The delayed runnable first runs 100 ms after creation.
            handlers.delayHandler.postDelayed(handlers.delayRunnable, 100L);
            // The dispatcher is attached before the group registers trackInfoReceiver on the next
            // line.
            this.handlers.listener = new TaggedDispatcher(9, this);
            (this.receiverGroup = new ReceiverGroup(2)).register(this, this.handlers.trackInfoReceiver);
        }
        catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(this.getApplicationContext(), R.string.failed_to_start_service, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        // Runs BaseService's onDestroy and removes settingsReceiver before the exit broadcast and
        // the release of effects.
        this.unregisterSettingsReceiver();
        // Announces to other components that the service is going away.
        sendBroadcast(new Intent(ActionNames.action(ActionNames.appInfo.current().packageName, ".exit_action")));

        final LoudnessController loudnessController = this.loudnessController;
        if (loudnessController != null) {
            try {
                // Each effect here is disabled before it is released, and its field is nulled so
                // no later call can reach a released object.
                final AudioEffect enhancer = loudnessController.enhancer;
                if (enhancer != null) enhancer.setEnabled(false);
                final AudioEffect enhancer2 = loudnessController.enhancer;
                if (enhancer2 != null) enhancer2.release();
                loudnessController.enhancer = null;
                DebugLog.log();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        final ReceiverGroup receiverGroups = this.receiverGroup;
        if (receiverGroups != null) {
            final ServiceHandlers handlers = this.handlers;
            if (handlers != null) {
                final ReceiverRegistration[] receivers = receiverGroups.receivers;
                // trackInfoReceiver is unregistered directly, and then each group slot is
                // unregistered and cleared.
                if (handlers.trackInfoReceiver != null) {
                    try { this.unregisterReceiver(handlers.trackInfoReceiver); } catch (Exception e) { e.printStackTrace(); }
                }
                if (BuildFlags.useReceiverGroup) {
                    for (int i = 0; i < receivers.length; i++) {
                        final ReceiverRegistration receiver = receivers[i];
                        if (receiver != null) {
                            try {
                                unregisterReceiver(receiver);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            receivers[i] = null;
                        }
                    }
                }
            }
        }
        this.unregisterReceiver(this.presetReceiver);
        if (this.handlers != null) {
            // Cancels every pending runnable so none runs after destruction, and clears the stored
            // playing title.
            this.handlers.uiHandler.removeCallbacks(this.handlers.uiRunnable);
            this.handlers.delayHandler.removeCallbacks(this.handlers.delayRunnable);
            this.handlers.volumeHandler.removeCallbacks(this.handlers.volumeRunnable);
            this.handlers.toggleHandler.removeCallbacks(this.handlers.toggleRunnable);
            AppSettings.get().playingTitle = "";
        }
        final EqualizerController effects = this.effects;
        if (effects != null) {
            try {
                // Uses the same test as setEnabledState: DynamicsProcessing unless the device is
                // legacy or dynamics is off, so only the effect in use is released here.
                if (!BuildFlags.isLegacyDevice && AppSettings.get().dynamicsEnabled) {
                    final DynamicsProcessing dynamicsProcessing = effects.dynamicsProcessing;
                    if (dynamicsProcessing != null) {
                        DynamicsHelper.disable(dynamicsProcessing);
                    }
                    final DynamicsProcessing dynamicsProcessing2 = effects.dynamicsProcessing;
                    if (dynamicsProcessing2 != null) {
                        dynamicsProcessing2.release();
                    }
                    effects.dynamicsProcessing = null;
                } else {
                    final AudioEffect equalizer = effects.equalizer;
                    if (equalizer != null) {
                        equalizer.setEnabled(false);
                    }
                    final AudioEffect equalizer2 = effects.equalizer;
                    if (equalizer2 != null) {
                        equalizer2.release();
                    }
                    effects.equalizer = null;
                }
                final AudioEffect bassBoost = effects.bassBoost;
                if (bassBoost != null) {
                    bassBoost.setEnabled(false);
                }
                final AudioEffect bassBoost2 = effects.bassBoost;
                if (bassBoost2 != null) {
                    bassBoost2.release();
                }
                effects.bassBoost = null;
                final AudioEffect virtualizer = effects.virtualizer;
                if (virtualizer != null) {
                    virtualizer.setEnabled(false);
                }
                final AudioEffect virtualizer2 = effects.virtualizer;
                if (virtualizer2 != null) {
                    virtualizer2.release();
                }
                effects.virtualizer = null;
            } catch (Exception e) {
                e.getMessage();
                DebugLog.log();
                e.printStackTrace();
            }
            // releaseEqualizer still runs after the manual release, even when the block above
            // threw part way through.
            this.effects.releaseEqualizer();
        }
        DebugLog.log();
    }

    /** Binding is in-process: the screen gets the ServiceStub itself. */
    @Override
    public final IBinder onBind(final Intent intent) {
        return this.binder;
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        // Returning START_STICKY means the service can be restarted with a null intent. That
        // case maps to an empty action, which matches no branch.
        if (AppUtils.presets == null || AppUtils.presets.size() <= 0) {
            AppUtils.loadEqualizerPresets(this);
        }
        String s = intent == null ? "" : intent.getAction();
        String packName = ActionNames.appInfo.current().packageName;
        // The notification switch flips the current state; for example, with effects.enabled true
        // it calls setEnabledState(0, false).
        if (ActionNames.action(packName, ".notify_eq_switch_action").equals(s)) {
            setEnabledState(0, !effects.enabled);
            return START_STICKY;
        }
        // The widget's open action always switches the equalizer on and never off.
        if ("equalizer.bassboosterwidget_open_eq_action9".equals(s)) {
            setEnabledState(0, true);
            return START_STICKY;
        }
        if ("equalizer.bassboosterwidget_pick_preset_action9".equals(s))
        {
            try {
                intent.getIntExtra("id", 0);
                // A missing "pos" extra defaults to 0, the first preset.
                final int position = intent.getIntExtra("pos", 0);
                intent.getIntArrayExtra("widgetIds");

                // An out-of-range position changes nothing and falls through to the final return.
                if (AppUtils.presets != null && position >= 0 &&
                        position < AppUtils.presets.size()) {
                    final int[] bandValues = AppUtils.presets.get(position).levels;
                    for (int i = 0; i < bandValues.length; i++) {
                        // Each preset level is applied to the band with the same index, with both
                        // values cast to short.
                        this.effects.setBandGain((short)i, (short)bandValues[i]);
                    }
                    // The choice is stored in memory and through PresetPositions, then the widget
                    // UI update is broadcast and the notification title is refreshed.
                    AppUtils.selectedPreset = position;
                    PresetPositions.saveSelectedPreset(position);
                    this.sendBroadcast(new Intent("equalizer.bassboosternotify_widget_preset_update_ui9"));
                    this.updateEffectLevels(this.effects.bassStrength, this.effects.virtualizerStrength);
                    return START_STICKY;
                }
            } catch (final NullPointerException e) {
                e.printStackTrace();
            }
        }
        // Every path returns START_STICKY, whether or not the intent matched an action.
        return START_STICKY;
    }
}
