package unnamed;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

/**
 * The main screen's callback for a denied notification permission (kind 2): remembered, so the
 * first-start request is not made again.
 */
public final class PermissionCallback implements Runnable {
    public final int kind;

    public PermissionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Prefs.setHasSwitchedOffNotificationPermissionManually(true);
    }
}
