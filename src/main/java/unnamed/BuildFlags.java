package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

/**
 * Build and platform flags. The ten-band mode runs on DynamicsProcessing (API 28); older
 * platforms keep the five-band Equalizer.
 */
public final class BuildFlags {
    /**
     * Computed once when the class loads; the platform level does not change while the app runs.
     */
    public static final boolean isOreo = Build.VERSION.SDK_INT >= 26;
    public static final boolean dynamicsAvailable = Build.VERSION.SDK_INT >= 28;
    public static final boolean useDynamicsProcessing = dynamicsAvailable;
    public static final boolean isLegacyDevice = !dynamicsAvailable;
    /**
     * Always equal to isLegacyDevice: the reverse of dynamicsAvailable.
     */
    public static final boolean forceLegacy = !dynamicsAvailable;
    /** This build has the ten-band (plus) mode wherever the platform can run it. */
    public static final boolean isPro = dynamicsAvailable;
    public static final boolean tenBandToggleVisible = isPro;
    /** With dynamics on, switching one effect re-applies the equalizer around the virtualizer. */
    public static final boolean useSmoothToggle = dynamicsAvailable;
    public static final boolean linkEffects = dynamicsAvailable;
    /** Oreo and later register the music receivers at run time and start in the foreground. */
    public static final boolean useReceiverGroup = isOreo;

    private BuildFlags() {
    }

    /**
     * The rating prompt: with show set, asks the user to rate the app and opens its store page on
     * "Rate". The call at launch (show off) shows nothing.
     */
    public static void refresh(final Activity activity, boolean show, boolean atLaunch) {
        // atLaunch is not read. Returning here touches nothing, so the launch call has no effect.
        if (!show) {
            return;
        }
        // The activity must still be showing, or show() fails. The market: link needs a store app,
        // and without one startActivity throws.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton(R.string.rate_later, null)
                .show();
    }
}
