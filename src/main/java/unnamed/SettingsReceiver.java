/*
 * Routes broadcasts to the shared MainService by the tag fixed at construction. Tag 0 matches the
 * action against the notification and play-state names. Tag 1 reads the band-count extra whatever
 * the action. Tag 2 copies the track title and artist into the service's handlers. Each instance
 * reads and writes the service's fields directly.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service.MainService;

/**
 * MainService's receivers: 0 the notification buttons and the play state, 1 the 5/10-band
 * setting, 2 the track info.
 */
public final class SettingsReceiver extends BroadcastReceiver {
    public final MainService service;
    public final int tag;

    public SettingsReceiver(MainService service, int tag) {
        this.service = service;
        this.tag = tag;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Receive actions are the running package name plus a fixed infix with no separator, so
        // package p expects p + "fentatec.receive.sound.state.change.action".
        String receivePrefix = context.getPackageName() + "fentatec.receive.";
        switch (tag) {
            case 0:
                // The constant is on the left of equals, so a null action simply matches nothing.
                // The notification names come from ActionNames.appInfo.current(), not from
                // context.
                if (ActionNames.action(ActionNames.appInfo.current().packageName, ".notify_eq_switch_action").equals(action)) {
                    service.binder.toggleEnabled();
                } else if (ActionNames.action(ActionNames.appInfo.current().packageName, ".notify_close_action").equals(action)) {
                    service.stopForeground(true);
                    // Cleared after stopForeground, so the handlers see the notification as gone.
                    service.handlers.notificationShowing = false;
                } else if ((receivePrefix + "sound.state.change.action").equals(action)
                        && intent.getBooleanExtra("isStatePlayer", false)) {
                    // A player started: the effects are applied again so they stay on top of it.
                    service.handlers.toggleHandler.post(service.handlers.toggleRunnable);
                    service.handlers.volumeHandler.post(service.handlers.volumeRunnable);
                }
                return;
            case 1:
                // The action is ignored here. A missing extra reads as false, which requests five
                // bands, and that stored flag is passed to setEnabledState under kind 2.
                service.tenBandsRequested = intent.getBooleanExtra("bundle_is_changed_ten_band", false);
                service.setEnabledState(2, service.tenBandsRequested);
                return;
            case 2:
                if ((receivePrefix + "set.song.info.unknown").equals(action)) {
                    service.handlers.trackTitle = "unknown";
                    service.handlers.trackArtist = "unknown";
                } else {
                    service.handlers.trackTitle = intent.getStringExtra("name");
                    service.handlers.trackArtist = intent.getStringExtra("artist");
                }
                return;
        }
    }
}
