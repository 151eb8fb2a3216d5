/*
 * Drives the Android audio effects for one audio session: a ten-band DynamicsProcessing pre-EQ or
 * a legacy Equalizer, plus BassBoost and Virtualizer. Each call chooses between the two equalizer
 * kinds by reading BuildFlags.forceLegacy and AppSettings.dynamicsEnabled again. On the global
 * session 0, each toggle method first tears down the current effect and builds a fresh one before
 * calling its apply method. The apply methods release the effect, rebuild it, and push the stored
 * strength or the per-band gains kept in bandGains. An "Effect library not loaded" failure on a
 * non-zero session switches audioSession to 0 and re-enters the toggle method once; any other
 * failure shows the equalizer_occupied toast and releases the effect.
 */
package unnamed;

import android.media.audiofx.BassBoost;
import android.media.audiofx.DynamicsProcessing;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service.MainService;

import kotlin.jvm.internal.Intrinsics;

public final class EqualizerController {
    /**
     * Cutoff for each of the ten pre-EQ bands, matched index for index with bandGains and passed
     * to EqBand.setCutoffFrequency, which takes Hz. applyEqualizer reads indexes 0 to 9, so the
     * array must keep ten entries.
     */
    public static final int[] BAND_FREQUENCIES = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};

    /**
     * Last on/off state set through toggleEqualizer or applyEqualizer; setAudioSession replays it
     * after a session change.
     */
    public boolean enabled;
    /**
     * Session the effects attach to. Value 0 is the global output mix, where the toggle methods
     * rebuild effects before applying, and it is also the value the fallback switches to.
     */
    public int audioSession;
    /**
     * Narrowed to short and passed to BassBoost.setStrength in applyBassBoost.
     */
    public int bassStrength;
    /**
     * Narrowed to short and passed to Virtualizer.setStrength in applyVirtualizer.
     */
    public int virtualizerStrength;
    /**
     * Stored gain per band. It is written before any effect call, so it survives effect rebuilds
     * and is pushed again by applyEqualizer. setBandGain indexes it outside any try, so an
     * out-of-range band throws to the caller.
     */
    public int[] bandGains;
    public Equalizer equalizer;
    public BassBoost bassBoost;
    public Virtualizer virtualizer;
    public DynamicsProcessing dynamicsProcessing;
    public MainService service;
    /**
     * Pre-EQ stage created together with dynamicsProcessing in applyEqualizer. While it is null,
     * setBandGain updates only the stored gain.
     */
    public DynamicsProcessing.Eq preEq;

    /**
     * Records level for band and applies it to whichever effect the current flags select. On the
     * dynamics path the matching preEq band is enabled, given the gain and copied into
     * dynamicsProcessing for all channels. On the legacy path the level becomes an Equalizer band
     * level. Effect errors are caught, and only the dynamics path reports them to CrashReporter.
     */
    public final void setBandGain(int band, int level) {
        // The dynamics path needs both the build flag to allow it and the user setting to turn it
        // on; in every other case control falls through to the legacy path below.
        if (!BuildFlags.forceLegacy) {
            if (AppSettings.get().dynamicsEnabled) {
                // dynamics path
                this.bandGains[band] = level;

                if (this.dynamicsProcessing != null) {
                    DynamicsProcessing.Eq e = this.preEq;
                    // Without a pre-EQ there is no band to edit, so the call ends with only
                    // bandGains updated.
                    if (e == null) {
                        return;
                    }

                    try {
                        DynamicsProcessing.EqBand eqBand = e.getBand(band);
                        if (eqBand != null) {
                            String msg4 = "band4.setEnabled(true)";
                            // log a breadcrumb to the crash reporter
                            ReporterCore core4 = CrashReporter.get().core;
                            // Breadcrumb times are milliseconds since the reporter core's
                            // startTime. Each entry is submitted to its logQueue rather than
                            // written on this thread.
                            long elapsed4 = System.currentTimeMillis() - core4.startTime;
                            core4.workers.logQueue.submit(new LogEntryTask(core4, elapsed4, msg4, 0));

                            DynamicsHelper.enableBand(eqBand);
                        }

                        // preEq is read again instead of reusing e, and each step re-checks for
                        // null before it touches the band.
                        DynamicsProcessing.Eq e2 = this.preEq;
                        if (e2 != null) {
                            DynamicsProcessing.EqBand eqBand2 = e2.getBand(band);
                            if (eqBand2 != null) {
                                String msg5 = "k[" + band + "]=" + this.bandGains[band];
                                ReporterCore core5 = CrashReporter.get().core;
                                long elapsed5 = System.currentTimeMillis() - core5.startTime;
                                core5.workers.logQueue.submit(new LogEntryTask(core5, elapsed5, msg5, 0));

                                // EqBand.setGain takes decibels, so the stored level is passed
                                // unscaled here, unlike the legacy path, which multiplies it by
                                // 100.
                                eqBand2.setGain(this.bandGains[band]);
                            }
                        }

                        if (this.preEq != null && this.dynamicsProcessing != null) {
                            int i2 = band;
                            String msg6 = "i2=" + i2 + ",this.d.getBand(" + i2 + ")=" + this.preEq.getBand(i2);
                            ReporterCore core6 = CrashReporter.get().core;
                            long elapsed6 = System.currentTimeMillis() - core6.startTime;
                            core6.workers.logQueue.submit(new LogEntryTask(core6, elapsed6, msg6, 0));

                            // Changing the EqBand object does not change the running effect by
                            // itself; setPreEqBandAllChannelsTo pushes the band's current cutoff,
                            // gain and enabled flag to every channel.
                            this.dynamicsProcessing.setPreEqBandAllChannelsTo(i2, this.preEq.getBand(i2));
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        CrashReporter.get().report(e3);
                    }
                }
                // Returning here keeps the legacy code below from running whenever the dynamics
                // path is selected, even when no effect exists yet.
                return;
            }
        }

        // legacy path
        this.bandGains[band] = level;

        try {
            Equalizer eq = this.equalizer;
            if (eq != null) {
                // Equalizer.setBandLevel takes millibels, so the level is multiplied by 100; a
                // level of 6 becomes 600. The product is narrowed to short, so levels beyond plus
                // or minus 327 wrap around.
                short scaled = (short) (level * 100);
                short bandShort = (short) band;
                eq.setBandLevel(bandShort, scaled);
            }
        } catch (Exception e4) {
            // Errors here are only printed, and the new value in bandGains stays in place.
            e4.printStackTrace();
        }
    }

    /**
     * Disables and releases one effect, chosen by the dynamics setting alone without reading
     * BuildFlags.forceLegacy. With the setting off, that effect is dynamicsProcessing, and only
     * when BuildFlags.dynamicsAvailable is set. With the setting on, it is the Equalizer. Any
     * exception is swallowed after a debug log, and the field is nulled only if the steps before
     * it finish.
     */
    public final void releaseEqualizer() {
        try {
            AppSettings settings = AppSettings.get();
            if (!settings.dynamicsEnabled) {
                // legacy path
                if (!BuildFlags.dynamicsAvailable) {
                    return;
                }

                DynamicsProcessing dp = this.dynamicsProcessing;
                if (dp != null) {
                    DynamicsHelper.applyDisable(dp);
                }

                DynamicsProcessing dp2 = this.dynamicsProcessing;
                if (dp2 != null) {
                    dp2.release();
                }
                // Nulling after release stops later null checks from reusing a released effect.
                this.dynamicsProcessing = null;
            } else {
                Equalizer eq2 = this.equalizer;
                if (eq2 != null) {
                    eq2.setEnabled(false);
                }

                Equalizer eq = this.equalizer;
                if (eq != null) {
                    eq.release();
                }
                this.equalizer = null;
            }
        } catch (Exception e) {
            DebugLog.log();
        }
    }

    /**
     * Turns the equalizer effect on or off and returns the result of applyEqualizer. On a non-zero
     * session it only delegates. On session 0 it disables and releases the current effect, returns
     * true at once when disabling, and otherwise builds and enables a fresh effect before
     * delegating.
     */
    public final boolean toggleEqualizer(boolean enabled, Object... objArr) {
        DebugLog.log();
        this.enabled = enabled;

        if (this.audioSession == 0) {
            try {
                boolean forceLegacy = BuildFlags.forceLegacy;
                if (!forceLegacy && AppSettings.get().dynamicsEnabled) {
                    DynamicsProcessing dp = this.dynamicsProcessing;
                    if (dp != null) {
                        DynamicsHelper.setEnabledProcessing(dp, enabled);
                    }

                    DynamicsProcessing dp2 = this.dynamicsProcessing;
                    if (dp2 != null) {
                        dp2.release();
                    }
                    this.dynamicsProcessing = null;
                } else {
                    Equalizer eq2 = this.equalizer;
                    if (eq2 != null) {
                        eq2.setEnabled(enabled);
                    }
                    Equalizer eq = this.equalizer;
                    if (eq != null) {
                        eq.release();
                    }
                    this.equalizer = null;
                }
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }

            // Turning off on the global session ends after the teardown, and true reports success.
            if (!enabled) {
                return true;
            }

            try {
                if (!BuildFlags.forceLegacy && AppSettings.get().dynamicsEnabled) {
                    // The helper steps run in this order: setup, clear, then a Config built from a
                    // fresh builder is handed to createProcessing, and the result is enabled.
                    DynamicsHelper.setup();

                    int session = this.audioSession;

                    DynamicsHelper.clear();
                    DynamicsProcessing.Config config = DynamicsHelper.newBuilder().build();
                    this.dynamicsProcessing = DynamicsHelper.createProcessing(session, config);
                    DynamicsHelper.enable(this.dynamicsProcessing);
                } else {
                    // Integer.MAX_VALUE is the priority argument, the highest possible, so this
                    // instance asks for control of the effect ahead of lower-priority users.
                    Equalizer eq3 = new Equalizer(Integer.MAX_VALUE, this.audioSession);
                    this.equalizer = eq3;
                    eq3.setEnabled(true);
                }
            } catch (Exception e) {
                // A creation failure is only printed, because applyEqualizer tears the effect
                // down, rebuilds it and handles its own errors.
                e.printStackTrace();
            }

            // allowFallback is true only when the caller passed no extra arguments. For example,
            // toggleEqualizer(true) gives true, while the retry's toggleEqualizer(true, "try
            // again") gives false, so the fallback cannot loop.
            return applyEqualizer(true, objArr.length == 0);
        } else {
            boolean hasArgs = objArr.length != 0;
            return applyEqualizer(enabled, !hasArgs);
        }
    }

    /**
     * Releases the current equalizer effect, then, when enabled, rebuilds it on audioSession and
     * pushes every stored band gain, returning true on success. While releasing, only
     * IllegalStateException is caught and printed. Any exception while rebuilding leads either to
     * a single fallback to session 0 or to a toast, release of the effect and false.
     */
    public final boolean applyEqualizer(boolean enabled, boolean allowFallback) {
        this.enabled = enabled;

        try {
            // useDynamics picks only the teardown; every later step reads the flags again.
            boolean useDynamics = !BuildFlags.forceLegacy && AppSettings.get().dynamicsEnabled;

            if (useDynamics) {
                DynamicsProcessing dp = this.dynamicsProcessing;
                if (dp != null) {
                    DynamicsHelper.setEnabledProcessing(dp, enabled);
                }

                DynamicsProcessing dp2 = this.dynamicsProcessing;
                if (dp2 != null) {
                    dp2.release();
                }

                this.dynamicsProcessing = null;
            } else {
                Equalizer eq = this.equalizer;
                if (eq != null) {
                    eq.setEnabled(enabled);
                }

                Equalizer eq2 = this.equalizer;
                if (eq2 != null) {
                    eq2.release();
                }

                this.equalizer = null;
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }

        // When disabling, nothing more happens after the teardown, and true is returned.
        if (enabled) {
            try {
                if (this.audioSession == 0) {
                    // on the global session, create the effect once and release it again
                    boolean forceLegacy = BuildFlags.forceLegacy;
                    if (!forceLegacy && AppSettings.get().dynamicsEnabled) {
                        DynamicsHelper.setup();
                        int session = this.audioSession;

                        DynamicsHelper.clear();
                        DynamicsProcessing.Config config = DynamicsHelper.newBuilder().build();
                        this.dynamicsProcessing = DynamicsHelper.createProcessing(session, config);
                        DynamicsHelper.enable(this.dynamicsProcessing);
                    } else {
                        Equalizer eq3 = new Equalizer(Integer.MAX_VALUE, this.audioSession);
                        this.equalizer = eq3;
                        eq3.setEnabled(true);
                    }

                    // The throwaway instance is disabled and released here, so the regular rebuild
                    // below creates yet another instance on the same session.
                    if (!forceLegacy && AppSettings.get().dynamicsEnabled) {
                        DynamicsProcessing dp3 = this.dynamicsProcessing;
                        if (dp3 != null) {
                            DynamicsHelper.applyDisable(dp3);
                        }

                        DynamicsProcessing processing = this.dynamicsProcessing;
                        if (processing != null) {
                            processing.release();
                        }

                        this.dynamicsProcessing = null;
                    } else {
                        Equalizer eq5 = this.equalizer;
                        if (eq5 != null) {
                            eq5.setEnabled(false);
                        }

                        Equalizer eq6 = this.equalizer;
                        if (eq6 != null) {
                            eq6.release();
                        }

                        this.equalizer = null;
                    }
                }

                // Dynamics path: the effect and its pre-EQ are built only while dynamicsProcessing
                // is null, which after the teardown above is the usual case. preEq is reassigned
                // only inside this block.
                if (!BuildFlags.forceLegacy && AppSettings.get().dynamicsEnabled) {
                    if (this.dynamicsProcessing == null) {
                        DynamicsHelper.setup();
                        int session = this.audioSession;

                        DynamicsHelper.clear();
                        DynamicsProcessing.Config config = DynamicsHelper.newBuilder().build();
                        this.dynamicsProcessing = DynamicsHelper.createProcessing(session, config);
                        DynamicsHelper.enable(this.dynamicsProcessing);
                        // prepareBands runs before createPreEq, and the new pre-EQ is enabled
                        // before the loop configures any band.
                        DynamicsHelper.prepareBands();
                        DynamicsProcessing.Eq dynamicsPreEq = DynamicsHelper.createPreEq();
                        this.preEq = dynamicsPreEq;
                        DynamicsHelper.enablePreEq(this.preEq);
                    }

                    // Ten passes, one per BAND_FREQUENCIES entry. Each pass sets the band's
                    // cutoff, reapplies the stored gain through setBandGain and then pushes the
                    // whole pre-EQ to all channels. setBandGain reads the same flags, so it takes
                    // its dynamics branch and writes bandGains[i] back unchanged.
                    for (int i = 0; i < 10; i = i + 1) {
                        try {
                            DynamicsProcessing.Eq preEq = this.preEq;
                            if (preEq != null) {
                                DynamicsProcessing.EqBand eqBand = preEq.getBand(i);
                                if (eqBand != null) {
                                    int freq = BAND_FREQUENCIES[i];
                                    eqBand.setCutoffFrequency(freq);
                                }
                            }

                            int level = this.bandGains[i];
                            setBandGain(i, level);

                            DynamicsProcessing dp = this.dynamicsProcessing;
                            if (dp != null) {
                                DynamicsProcessing.Eq eqObject = this.preEq;
                                // setPreEqAllChannelsTo runs after every band, so once the last
                                // pass ends, each band's cutoff and gain are on all channels.
                                dp.setPreEqAllChannelsTo(eqObject);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            // A failure on one band is logged, and the loop carries on with the
                            // next band.
                        }
                    }

                    // Returns before the legacy loop, and a failure inside one band does not
                    // change this true result.
                    return true;
                }

                // Legacy path: an Equalizer is created only when the teardown left the field null.
                if (this.equalizer == null) {
                    Equalizer eq = new Equalizer(Integer.MAX_VALUE, this.audioSession);
                    this.equalizer = eq;
                    eq.setEnabled(true);
                }

                // Only bands 0 to 4 are written here, each as gain times 100 millibels narrowed to
                // short, as in setBandGain; a gain of -3 becomes -300. The store back into
                // bandGains leaves the array unchanged.
                for (int i = 0; i <= 4; i = i + 1) {
                    int gain = this.bandGains[i];
                    this.bandGains[i] = gain;

                    try {
                        Equalizer eq3 = this.equalizer;
                        if (eq3 != null) {
                            short scaled = (short) (gain * 100);
                            short bandShort = (short) i;
                            eq3.setBandLevel(bandShort, scaled);
                        }
                    } catch (Exception e) {
                        // A failing band is printed, and the loop moves on to the next one.
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log();

                // A retry happens only for an UnsupportedOperationException whose message is
                // exactly "Effect library not loaded", only when allowFallback is set, and only
                // from a non-zero session. For example, session 42 fails, audioSession becomes 0
                // and toggleEqualizer runs again with one argument, so a second failure goes to
                // the toast path.
                boolean shouldRetry = e instanceof UnsupportedOperationException && allowFallback && this.audioSession != 0 && TextUtils.equals(e.getMessage(), "Effect library not loaded");
                if (shouldRetry) {
                    DebugLog.log();
                    // The switch to the global session is kept even if the retry fails, so later
                    // calls also use session 0.
                    this.audioSession = 0;

                    Object[] fallbackArgs = new Object[]{"try again"};

                    return toggleEqualizer(true, fallbackArgs);
                }

                try {
                    Thread currentThread = Thread.currentThread();
                    Looper mainLooper = Looper.getMainLooper();
                    Thread mainThread2 = mainLooper.getThread();

                    // Toast.makeText needs a thread with a Looper. Off the main thread, a
                    // ShowToastRunnable is posted to a Handler on the main looper instead.
                    if (Intrinsics.areEqual(currentThread, mainThread2)) {
                        DebugLog.log();
                        // this.service serves as the Context for the toast. A failure while
                        // showing it is only logged.
                        Toast.makeText(this.service, R.string.equalizer_occupied, Toast.LENGTH_LONG).show();
                    } else {
                        DebugLog.log();
                        Handler handler = new Handler(Looper.getMainLooper());
                        ShowToastRunnable task = new ShowToastRunnable(this, 0);
                        handler.post(task);
                    }
                } catch (Exception ex1) {
                    DebugLog.log();
                }

                try {
                    boolean forceLegacy = BuildFlags.forceLegacy;
                    // After a failure the effect is disabled and released, so the field is null.
                    // The dynamics path returns false right away.
                    if (!forceLegacy) {
                        AppSettings settings = AppSettings.get();
                        if (settings.dynamicsEnabled) {
                            DynamicsProcessing dp4 = this.dynamicsProcessing;
                            if (dp4 != null) {
                                DynamicsHelper.applyDisable(dp4);
                            }

                            DynamicsProcessing dp5 = this.dynamicsProcessing;
                            if (dp5 != null) {
                                dp5.release();
                            }

                            this.dynamicsProcessing = null;
                            return false;
                        }
                    }

                    Equalizer eq7 = this.equalizer;
                    if (eq7 != null) {
                        eq7.setEnabled(false);
                    }

                    Equalizer eq8 = this.equalizer;
                    if (eq8 != null) {
                        eq8.release();
                    }

                    this.equalizer = null;
                } catch (Exception ex2) {
                    ex2.getMessage();
                    DebugLog.log();
                    ex2.printStackTrace();
                }

                // Every rebuild failure that is not retried ends with false.
                return false;
            }
        }

        return true;
    }

    /**
     * Moves all effects to a new session. A repeated value does nothing. Otherwise the field is
     * updated first, the equalizer effect picked by the flags is released, BassBoost and
     * Virtualizer are released and left null, and toggleEqualizer replays the last enabled state
     * on the new session.
     */
    public final void setAudioSession(int audioSession) {
        DebugLog.log();

        if (audioSession != this.audioSession) {
            // The field is set before any release, so the rebuild in toggleEqualizer targets the
            // new session.
            this.audioSession = audioSession;

            boolean forceLegacy = BuildFlags.forceLegacy;
            if (!forceLegacy) {
                AppSettings settings = AppSettings.get();
                if (!settings.dynamicsEnabled) {
                    Equalizer eq2 = this.equalizer;
                    if (eq2 != null) {
                        // Released directly, without calling setEnabled(false) first as the toggle
                        // paths do.
                        eq2.release();
                    }
                    this.equalizer = null;
                } else {
                    DynamicsProcessing dp = this.dynamicsProcessing;
                    if (dp != null) {
                        dp.release();
                    }
                    this.dynamicsProcessing = null;
                }
            } else {
                Equalizer eq = this.equalizer;
                if (eq != null) {
                    eq.release();
                }
                this.equalizer = null;
            }

            // Only the equalizer effect is rebuilt by this method; these two fields stay null
            // after it returns.
            BassBoost bb = this.bassBoost;
            if (bb != null) {
                bb.release();
            }
            this.bassBoost = null;

            Virtualizer vz = this.virtualizer;
            if (vz != null) {
                vz.release();
            }
            this.virtualizer = null;

            DebugLog.log();
            // With no extra argument, fallback is allowed, so a library-load failure here can
            // still move the controller to session 0.
            toggleEqualizer(this.enabled);
        }
    }

    /**
     * Same shape as toggleEqualizer, for BassBoost. On session 0 the current instance is disabled
     * and released, disabling returns true, and enabling creates a fresh enabled instance before
     * applyBassBoost runs. On other sessions it only delegates, with allowFallback true unless
     * extra arguments are passed.
     */
    public final boolean toggleBassBoost(boolean enabled, Object... objArr) {
        DebugLog.log();

        if (this.audioSession == 0) {
            try {
                BassBoost bb = this.bassBoost;
                if (bb != null) {
                    bb.setEnabled(enabled);
                }

                BassBoost bb2 = this.bassBoost;
                if (bb2 != null) {
                    bb2.release();
                }
                this.bassBoost = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            if (!enabled) {
                return true;
            }

            try {
                // Creation errors are only printed, because applyBassBoost releases and rebuilds
                // the effect regardless.
                BassBoost newBass = new BassBoost(Integer.MAX_VALUE, this.audioSession);
                this.bassBoost = newBass;
                newBass.setEnabled(true);
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }

            return applyBassBoost(true, objArr.length == 0);
        }

        int argCount = objArr.length;
        boolean hasArgs = argCount != 0;

        return applyBassBoost(enabled, !hasArgs);
    }

    /**
     * Same shape as toggleBassBoost, for Virtualizer, delegating to applyVirtualizer with
     * allowFallback true only when no extra arguments are passed.
     */
    public final boolean toggleVirtualizer(boolean enabled, Object... objArr) {
        DebugLog.log();

        if (this.audioSession == 0) {
            try {
                Virtualizer virt = this.virtualizer;
                if (virt != null) {
                    virt.setEnabled(enabled);
                }

                Virtualizer virt2 = this.virtualizer;
                if (virt2 != null) {
                    virt2.release();
                }
                this.virtualizer = null;
            } catch (IllegalStateException ex1) {
                ex1.printStackTrace();
            }

            if (!enabled) {
                return true;
            }

            try {
                // Creation errors are only printed, because applyVirtualizer releases and rebuilds
                // the effect regardless.
                Virtualizer newVirt = new Virtualizer(Integer.MAX_VALUE, this.audioSession);
                this.virtualizer = newVirt;
                newVirt.setEnabled(true);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }

            return applyVirtualizer(true, objArr.length == 0);
        } else {
            int argCount = objArr.length;
            boolean hasArgs = argCount != 0;
            return applyVirtualizer(enabled, !hasArgs);
        }
    }

    /**
     * Releases the current BassBoost and, when enabled, creates a new one on audioSession and sets
     * bassStrength, returning true on success. Failures are handled as in applyEqualizer: a single
     * switch to session 0 through toggleBassBoost for "Effect library not loaded", and otherwise a
     * toast, release of the effect and false.
     */
    public final boolean applyBassBoost(boolean enabled, boolean allowFallback) {
        try {
            BassBoost bb = this.bassBoost;
            if (bb != null) {
                bb.setEnabled(enabled);
            }

            BassBoost bb2 = this.bassBoost;
            if (bb2 != null) {
                bb2.release();
            }
            this.bassBoost = null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        if (enabled) {
            try {
                // On the global session an instance is created, enabled, disabled and released
                // first, so the block below creates the instance that is kept.
                if (this.audioSession == 0) {
                    BassBoost newBass = new BassBoost(Integer.MAX_VALUE, this.audioSession);
                    this.bassBoost = newBass;
                    newBass.setEnabled(true);
                    BassBoost bass2 = this.bassBoost;
                    if (bass2 != null) {
                        bass2.setEnabled(false);
                    }

                    BassBoost bass3 = this.bassBoost;
                    if (bass3 != null) {
                        bass3.release();
                    }
                    this.bassBoost = null;
                }

                BassBoost bb3 = this.bassBoost;
                if (bb3 == null) {
                    BassBoost newBass2 = new BassBoost(Integer.MAX_VALUE, this.audioSession);
                    this.bassBoost = newBass2;
                    newBass2.setEnabled(true);
                }

                BassBoost bass5 = this.bassBoost;
                if (bass5 != null) {
                    // bassStrength is narrowed to short before setStrength, so values above 32767
                    // wrap around.
                    short strength = (short) this.bassStrength;
                    bass5.setStrength(strength);
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log();

                boolean shouldRetry = e instanceof UnsupportedOperationException && allowFallback && this.audioSession != 0 && TextUtils.equals(e.getMessage(), "Effect library not loaded");
                if (shouldRetry) {
                    DebugLog.log();
                    this.audioSession = 0;
                    // The extra varargs argument makes toggleBassBoost pass allowFallback false,
                    // so this retry happens at most once.
                    return toggleBassBoost(true, "try again");
                }

                try {
                    Thread currentThread = Thread.currentThread();
                    Looper mainLooper = Looper.getMainLooper();
                    Thread mainThread2 = mainLooper.getThread();

                    if (Intrinsics.areEqual(currentThread, mainThread2)) {
                        DebugLog.log();
                        Toast.makeText(this.service, R.string.equalizer_occupied, Toast.LENGTH_LONG).show();
                    } else {
                        DebugLog.log();
                        Handler handler = new Handler(Looper.getMainLooper());
                        ShowToastRunnable task = new ShowToastRunnable(this, 0);
                        handler.post(task);
                    }
                } catch (Exception ex2) {
                    DebugLog.log();
                }

                try {
                    // Clean-up leaves bassBoost null after a failure, and errors during clean-up
                    // are only logged.
                    BassBoost bass6 = this.bassBoost;
                    if (bass6 != null) {
                        bass6.setEnabled(false);
                    }

                    BassBoost bass7 = this.bassBoost;
                    if (bass7 != null) {
                        bass7.release();
                    }
                    this.bassBoost = null;
                } catch (Exception ex3) {
                    ex3.getMessage();
                    DebugLog.log();
                    ex3.printStackTrace();
                }

                return false;
            }
        }

        return true;
    }

    /**
     * Releases the current Virtualizer and, when enabled, creates a new one on audioSession and
     * sets virtualizerStrength, returning true on success. Failure handling matches
     * applyBassBoost, with the retry going through toggleVirtualizer.
     */
    public final boolean applyVirtualizer(boolean enabled, boolean allowFallback) {
        try {
            Virtualizer virt = this.virtualizer;
            if (virt != null) {
                virt.setEnabled(enabled);
            }

            Virtualizer virt2 = this.virtualizer;
            if (virt2 != null) {
                virt2.release();
            }
            this.virtualizer = null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        if (enabled) {
            try {
                // As for BassBoost, a throwaway instance is created and released on session 0
                // before the kept one is built below.
                if (this.audioSession == 0) {
                    Virtualizer newVirt = new Virtualizer(Integer.MAX_VALUE, this.audioSession);
                    this.virtualizer = newVirt;
                    newVirt.setEnabled(true);
                    Virtualizer virt4 = this.virtualizer;
                    if (virt4 != null) {
                        virt4.setEnabled(false);
                    }

                    Virtualizer virt5 = this.virtualizer;
                    if (virt5 != null) {
                        virt5.release();
                    }
                    this.virtualizer = null;
                }

                Virtualizer virt6 = this.virtualizer;
                if (virt6 == null) {
                    Virtualizer newVirt2 = new Virtualizer(Integer.MAX_VALUE, this.audioSession);
                    this.virtualizer = newVirt2;
                    newVirt2.setEnabled(true);
                }

                Virtualizer virt8 = this.virtualizer;
                if (virt8 != null) {
                    // virtualizerStrength is narrowed to short, so values above 32767 wrap around.
                    short strength = (short) this.virtualizerStrength;
                    virt8.setStrength(strength);
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log();

                boolean shouldRetry = e instanceof UnsupportedOperationException && allowFallback && this.audioSession != 0 && TextUtils.equals(e.getMessage(), "Effect library not loaded");
                if (shouldRetry) {
                    DebugLog.log();
                    this.audioSession = 0;
                    // The extra argument turns allowFallback off in the re-entered call, so this
                    // retry happens at most once.
                    return toggleVirtualizer(true, "try again");
                }

                try {
                    Thread currentThread = Thread.currentThread();
                    Looper mainLooper = Looper.getMainLooper();
                    Thread mainThread2 = mainLooper.getThread();

                    if (Intrinsics.areEqual(currentThread, mainThread2)) {
                        DebugLog.log();
                        Toast.makeText(this.service, R.string.equalizer_occupied, Toast.LENGTH_LONG).show();
                    } else {
                        DebugLog.log();
                        Handler handler = new Handler(Looper.getMainLooper());
                        ShowToastRunnable task = new ShowToastRunnable(this, 0);
                        handler.post(task);
                    }
                } catch (Exception ex2) {
                    DebugLog.log();
                }

                try {
                    // Clean-up leaves virtualizer null after a failure, and errors during clean-up
                    // are only logged.
                    Virtualizer virt9 = this.virtualizer;
                    if (virt9 != null) {
                        virt9.setEnabled(false);
                    }

                    Virtualizer virt10 = this.virtualizer;
                    if (virt10 != null) {
                        virt10.release();
                    }
                    this.virtualizer = null;
                } catch (Exception ex3) {
                    ex3.getMessage();
                    DebugLog.log();
                    ex3.printStackTrace();
                }

                return false;
            }
        }

        return true;
    }

    /**
     * Creates the equalizer effect if none exists. With the dynamics setting off, it makes an
     * enabled Equalizer on session 0 rather than on audioSession. With the setting on, it builds a
     * default DynamicsProcessing only when BuildFlags.dynamicsAvailable is set.
     * BuildFlags.forceLegacy is not read, preEq is not created, and any exception is printed and
     * logged.
     */
    public final void initEqualizer() {
        try {
            AppSettings settings = AppSettings.get();
            boolean dynamicsEnabled = settings.dynamicsEnabled;

            if (!dynamicsEnabled) {
                // An existing Equalizer is kept, so repeated calls do not create extra instances.
                if (this.equalizer != null) {
                    return;
                }

                Equalizer eq = new Equalizer(Integer.MAX_VALUE, 0);
                this.equalizer = eq;
                eq.setEnabled(true);
                return;
            }

            boolean available = BuildFlags.dynamicsAvailable;
            if (!available) {
                return;
            }

            // An existing DynamicsProcessing is likewise kept, and the method returns without
            // changes.
            DynamicsProcessing dp = this.dynamicsProcessing;
            if (dp != null) {
                return;
            }

            // The helpers run in a fixed order: clear, applyDefaults, setup, then
            // createDefaultProcessing, and finally enable on the stored instance.
            DynamicsHelper.clear();
            DynamicsHelper.applyDefaults();
            DynamicsHelper.setup();

            DynamicsProcessing processing = DynamicsHelper.createDefaultProcessing();
            this.dynamicsProcessing = processing;

            DynamicsHelper.enable(this.dynamicsProcessing);
        } catch (Exception e2) {
            e2.printStackTrace();
            DebugLog.log();
        }
    }
}
