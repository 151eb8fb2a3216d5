/*
 * Dialog button listener whose behaviour is chosen by an integer kind. Kind 1 ignores the click,
 * and every other kind dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MoreSettingsActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    private void ignoreClick(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is not consulted. The action depends only on the kind set at
        // construction, so any value above 2 acts like 2.
        switch (kind) {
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
