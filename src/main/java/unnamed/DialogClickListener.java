package unnamed;

import android.content.DialogInterface;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MoreSettingsActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;

    public DialogClickListener(int n) {
        this.which = n;
    }

    private void ignoreClick(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (which) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                return;
            case 2: {
                int mode = MoreSettingsActivity.defaultMode;
                dialogInterface.dismiss();
                return;
            }

            default: {
                int mode = MoreSettingsActivity.defaultMode;
                dialogInterface.dismiss();
            }
        }
    }
}
