/*
 * Receives Binder IPC calls for an audio effects service and passes them to a MainService held
 * through a weak reference. onTransact turns each transaction code into a call on the matching
 * interface method, reads arguments from the Parcel in order, and replies with a no-exception
 * header plus any result. Most methods fetch the service first and do nothing, or return a
 * fallback, once it has been collected. When BuildFlags.linkEffects and the dynamics setting are
 * on, several setters toggle the equalizer and other effects again after a change, based on enable
 * states read from Prefs. serviceRef must be assigned before any call arrives, because most paths
 * dereference it without a null check.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service.MainService;

import java.lang.ref.WeakReference;

public final class ServiceStub extends Binder implements IEqualizerService {
    /**
     * Only used by toggleEnabled, as the first argument to service.setEnabledState.
     */
    public static final int EQUALIZER_SWITCH = 0;
    /**
     * Weak, so this stub does not by itself keep the service reachable; each call reads it again
     * and must handle a null result.
     */
    public WeakReference<MainService> serviceRef;

    /**
     * Turns the virtualizer on or off. When linking applies, the equalizer is re-enabled only when
     * the virtualizer is being turned on; turning it off leaves the equalizer untouched.
     */
    @Override
    public final void setVirtualizerEnabled(boolean enabled) {
        MainService service = serviceRef.get();
        if (service == null) return;
        EqualizerController effects = service.effects;

        effects.toggleVirtualizer(enabled);
        if (BuildFlags.linkEffects) {
            // The result is discarded; the call only dereferences ConfigHolder.config before
            // AppSettings is read.
            ConfigHolder.config.getClass();
            if (AppSettings.get().dynamicsEnabled && Prefs.isEqualizerEnabled() && enabled) {
                effects.toggleEqualizer(true);
            }
        }
    }

    @Override
    public final void setBassBoostStrength(int strength) {
        MainService service = serviceRef.get();
        if (service == null) return;
        EqualizerController effects = service.effects;

        // The strength is stored even when no BassBoost object exists. The short cast wraps values
        // outside the short range, so 70000 is applied as 4464.
        effects.bassStrength = strength;
        try {
            if (effects.bassBoost == null) return;
            effects.bassBoost.setStrength((short) strength);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the loudness enhancer's state, then may re-enable the equalizer under the same
     * linking rules used by the other toggles.
     */
    @Override
    public final void setLoudnessEnabled(boolean enabled) {
        DebugLog.log();
        MainService service = serviceRef.get();
        if (service == null) return;
        LoudnessController loudnessController = service.loudnessController;

        // Enable or disable the loudness enhancer.
        loudnessController.setEnabled(enabled);

        if (!BuildFlags.linkEffects) return;
        ConfigHolder.config.getClass();
        if (!AppSettings.get().dynamicsEnabled) return;
        // Re-apply the equalizer when bass boost or virtualizer is off.
        if (Prefs.isEqualizerEnabled()) {
            // The equalizer is toggled on again only when at least one of bass boost or
            // virtualizer is off; with both on, nothing more happens.
            if (!Prefs.isBassBoostEnabled() || !Prefs.isVirtualizerEnabled()) {
                service.effects.toggleEqualizer(true);
            }
        }
    }

    @Override
    public final void setBassBoostEnabled(boolean enabled) {
        MainService service = serviceRef.get();
        if (service == null) return;

        // In the linked case, bass boost is set, the virtualizer is switched on, the equalizer is
        // re-enabled, and the virtualizer is switched off again. The virtualizer therefore ends
        // off, which matches the preference that selected this branch.
        if (BuildFlags.linkEffects) {
            ConfigHolder.config.getClass();
            if (AppSettings.get().dynamicsEnabled && Prefs.isVirtualizerEnabled() == false && Prefs.isEqualizerEnabled()) {
                service.effects.toggleBassBoost(enabled);
                service.effects.toggleVirtualizer(true);
                service.effects.toggleEqualizer(true);
                service.effects.toggleVirtualizer(false);
                return;
            }
        }
        // Outside the linked case only bass boost changes.
        service.effects.toggleBassBoost(enabled);
    }

    /**
     * The stub is itself the Binder, so callers in the same process get this object directly.
     */
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /** Sets the bass and virtualizer strengths and rebuilds the notification. */
    @Override
    public final void updateEffectLevels(int bassStrength, int virtualizerStrength) {
        MainService service = serviceRef.get();
        if (service == null) return;

        // Unlike the single-strength setters, both values go through MainService rather than
        // straight to EqualizerController.
        service.updateEffectLevels(bassStrength, virtualizerStrength);
    }

    @Override
    public final void setEqualizerBandLevel(int band, int level) {
        MainService service = serviceRef.get();
        if (service == null) return;

        // Both ints are narrowed to short with no range check here; out-of-range values wrap.
        service.effects.setBandGain((short) band, (short) level);
    }

    /** @return returns the artist name of the currently playing track. */
    @Override
    public final String getTrackArtist() {
        // Unlike most methods, this checks serviceRef itself for null. It falls back to "unknown"
        // at each of the three missing links.
        if (serviceRef == null) return "unknown";
        MainService service = serviceRef.get();
        if (service == null) return "unknown";

        if (service.handlers == null) return "unknown";
        return service.handlers.trackArtist;
    }

    /**
     * @return <code>boolean</code> true if the equalizer is enabled, false if it is disabled.
     */
    @Override
    public final boolean isEnabled() {
        MainService service = serviceRef.get();
        if (service == null) return false;

        EqualizerController effects = service.effects;
        // Reports the controller's in-memory flag, not the stored preference.
        return effects.enabled;
    }

    /** @return returns the title of the currently playing track. */
    @Override
    public final String getTrackTitle() {
        if (serviceRef == null) return "unknown";
        MainService service = serviceRef.get();
        if (service == null) return "unknown";

        if (service.handlers == null) return "unknown";
        return service.handlers.trackTitle;
    }

    /** Sets the loudness enhancer gain value in mB. */
    @Override
    public final void setLoudnessGain(int gain) {
        DebugLog.log();
        MainService service = serviceRef.get();
        if (service == null) return;

        LoudnessController loudnessController = service.loudnessController;
        // With no enhancer, applyGain is called first. The second null check below covers the case
        // where the enhancer is still missing afterwards, and the request is then dropped.
        if (loudnessController.enhancer == null) {
            DebugLog.log();
            loudnessController.applyGain(
                0, loudnessController.defaultGain, true);
        }

        if (loudnessController.enhancer != null) {
            try {
                // getTargetGain returns a float; the cast drops any fraction before rounding.
                int oldGain = (int) loudnessController.enhancer.getTargetGain();
                // Gains are compared and applied in whole steps of 100.
                gain = gain / 100 * 100;
                oldGain = oldGain / 100 * 100;
                // For example, a request of 1250 with a current gain of 1130 gives 1200 and 1100,
                // so the target is set to 1200. A request of 1250 with a current gain of 1230
                // gives 1200 for both, so nothing is written. Division truncates toward zero, so
                // -150 becomes -100.
                if (gain != oldGain) {
                    DebugLog.log();

                    loudnessController.enhancer.getEnabled();
                    DebugLog.log();
                    // The controller's gain is stored before setTargetGain runs, so it already
                    // holds the new value if that call throws.
                    loudnessController.gain = gain;
                    loudnessController.enhancer.setTargetGain(gain);
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                DebugLog.log();
            }
        }
    }

    /** Sets the virtualizer's strength. */
    @Override
    public final void setVirtualizerStrength(int strength) {
        MainService service = serviceRef.get();
        if (service == null) return;
        EqualizerController effects = service.effects;

        // As with bass boost, the value is kept even when no Virtualizer object exists, and it
        // wraps when cast to short.
        effects.virtualizerStrength = strength;
        try {
            if (effects.virtualizer == null) return;
            effects.virtualizer.setStrength((short) strength);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void toggleEnabled() {
        MainService service = serviceRef.get();
        if (service == null) return;
        EqualizerController effects = service.effects;

        // The new state is the inverse of the controller's flag, not of the preference.
        final boolean state = !effects.enabled;

        // The new state is written to the isEqualizerEnabled preference before the service applies
        // it.
        Prefs.isEqualizerEnabled.setValue(Prefs.INSTANCE,
                Prefs.properties[5], state);

        service.setEnabledState(EQUALIZER_SWITCH, state);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply,
                                    int flags) throws RemoteException {
        // enforceInterface throws when the caller's interface token differs from DESCRIPTOR.
        // INTERFACE_TRANSACTION lies outside this range, so it is answered without that check.
        if (code >= FIRST_CALL_TRANSACTION
            && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
        }

        // Codes 1 to 18 each map to one operation. Every reply starts with writeNoException so the
        // calling proxy can read the exception header before any result, and booleans travel as 1
        // or 0.
        switch (code) {
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case 16:
                boolean enabled = isEnabled();
                reply.writeNoException();
                reply.writeInt(enabled ? 1 : 0);
                return true;
            case 5:
                toggleEnabled();
                reply.writeNoException();
                return true;
            case 1:
                // The two readInt calls run left to right, so the caller must write the bass
                // strength before the virtualizer strength.
                updateEffectLevels(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            case 10:
                String artistName = getTrackArtist();
                reply.writeNoException();
                reply.writeString(artistName);
                return true;
            case 14:
                String trackName = getTrackTitle();
                reply.writeNoException();
                reply.writeString(trackName);
                return true;
            case 17:
                // Any nonzero int counts as true; the same applies to codes 18 and 2.
                setBassBoostEnabled(data.readInt() != 0);
                reply.writeNoException();
                return true;
            case 18:
                setVirtualizerEnabled(data.readInt() != 0);
                reply.writeNoException();
                return true;
            case 9:
                // Arguments are read left to right, so the caller writes the band index before the
                // level.
                setEqualizerBandLevel(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            case 15:
                setBassBoostStrength(data.readInt());
                reply.writeNoException();
                return true;
            case 13:
                setVirtualizerStrength(data.readInt());
                reply.writeNoException();
                return true;
            case 2:
                setLoudnessEnabled(data.readInt() != 0);
                reply.writeNoException();
                return true;
            case 8:
                setLoudnessGain(data.readInt());
                reply.writeNoException();
                return true;
            case 7: {
                // Only requires the service to be present.
                MainService service = serviceRef.get();
                service.getClass();
                reply.writeNoException();
                return true;
            }
            // Falls back to false when the service has no handlers.
            case 4: {
                // Whether the notification is showing.
                MainService service = serviceRef.get();
                boolean showing;
                if (service.handlers != null) {
                    showing = service.handlers.notificationShowing;
                } else {
                    showing = false;
                    DebugLog.log();
                }

                reply.writeNoException();
                reply.writeInt(showing ? 1 : 0);
                return true;
            }
            case 3: {
                // Hide the notification.
                MainService service = serviceRef.get();
                NotificationManager notificationManager
                    = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancel(1);
                }
                // stopForeground(true) also removes the foreground notification, alongside the
                // explicit cancel above.
                service.stopForeground(true);

                reply.writeNoException();
                return true;
            }
            // Codes 6, 11 and 12 report capability flags read straight from service fields, with
            // no effect objects touched.
            case 6: {
                MainService service = serviceRef.get();
                reply.writeNoException();
                reply.writeInt(service.supportsLoudness ? 1 : 0);
                return true;
            }
            case 11: {
                MainService service = serviceRef.get();
                reply.writeNoException();
                reply.writeInt(service.supportsDynamics ? 1 : 0);
                return true;
            }
            case 12: {
                MainService service = serviceRef.get();
                reply.writeNoException();
                reply.writeInt(service.supportsVirtualizer ? 1 : 0);
                return true;
            }
        }
        // Codes not matched above go to Binder's default handling, which returns false for codes
        // it does not handle itself.
        return super.onTransact(code, data, reply, flags);
    }
}
