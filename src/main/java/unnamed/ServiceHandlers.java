package unnamed;

import android.os.Handler;
import android.os.Looper;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service.MainService;

/**
 * MainService's handlers and tasks, the now-playing track the screen asks for, and whether the
 * notification shows.
 */
public final class ServiceHandlers {
    /**
     * All four post to the main thread, so their tasks may touch views and the notification.
     */
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler volumeHandler = new Handler(Looper.getMainLooper());
    public final Handler toggleHandler = new Handler(Looper.getMainLooper());
    /** Shows the notification once the service has started. */
    public final Runnable delayRunnable;
    /** Rebuilds the notification. */
    public final Runnable uiRunnable;
    /** Re-applies the loudness enhancer. */
    public final Runnable volumeRunnable;
    /** Re-applies the equalizer in its current state. */
    public final Runnable toggleRunnable;
    /** Takes the track info broadcasts (SettingsReceiver 2). */
    public final SettingsReceiver trackInfoReceiver;
    public TaggedDispatcher listener;
    /**
     * Reads "unknown" until the first track info arrives.
     */
    public String trackTitle = "unknown";
    public String trackArtist = "unknown";
    public boolean notificationShowing;

    public ServiceHandlers(MainService service, EqualizerController effects) {
        // delayRunnable and uiRunnable are built alike (kind 1, same service), so both run the
        // same task.
        delayRunnable = new DelayedToggleTask(1, service, false);
        uiRunnable = new DelayedToggleTask(1, service, false);
        volumeRunnable = new DelayedToggleTask(3, service, false);
        toggleRunnable = new DelayedToggleTask(2, effects, false);
        trackInfoReceiver = new SettingsReceiver(service, 2);
    }
}
