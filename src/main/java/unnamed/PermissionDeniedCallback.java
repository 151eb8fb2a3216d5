package unnamed;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

/**
 * The main screen's callback for a denied notification permission (kind 2): remembered, so the
 * first-start request is not made again.
 */
public final class PermissionDeniedCallback implements Runnable {
    public final int kind;

    public PermissionDeniedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // The same flag the settings switch sets, so a denial counts as a manual switch-off.
        Prefs.setHasSwitchedOffNotificationPermissionManually(true);
    }
}
