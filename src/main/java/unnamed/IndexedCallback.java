package unnamed;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

/**
 * Callbacks without a screen: kind 3 is the settings screen's denied notification permission,
 * remembered as a manual switch-off; kind 10 (AppUtils.defaultCallback) does nothing.
 */
public final class IndexedCallback implements Runnable {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind but 3, including 10, does nothing.
        switch (kind) {
            case 3:
                // Kept in Prefs, so it outlives this screen and the process.
                Prefs.setHasSwitchedOffNotificationPermissionManually(true);
                return;
        }
    }
}
