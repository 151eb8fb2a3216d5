package unnamed;

import android.widget.Toast;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

/**
 * Shows a toast from the main thread; tag 0: the equalizer is taken by another app.
 */
public final class ShowToastRunnable implements Runnable {
    public final EqualizerController controller;
    public final int tag;

    public ShowToastRunnable(EqualizerController controller, int tag) {
        this.controller = controller;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // Any other tag shows nothing.
        if (tag == 0) {
            // The service is the context, so the toast needs no activity on screen.
            Toast.makeText(controller.service, R.string.equalizer_occupied, Toast.LENGTH_LONG).show();
        }
    }
}
