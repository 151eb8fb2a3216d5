package unnamed;

import android.content.Intent;
import android.view.View;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MoreSettingsActivity;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

/**
 * Settings screen clicks: kind 0 is the toolbar's back arrow; kind 1 is the notification switch,
 * which asks for the permission when it is not granted and otherwise opens the app's notification
 * settings, remembered as a manual switch-off.
 */
public final class MoreSettingsClickListener implements View.OnClickListener {
    public final MoreSettingsActivity activity;
    public final int kind;

    public MoreSettingsClickListener(MoreSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            // Every kind other than 0 takes this path, not only kind 1.
            default: {
                NotificationPermissionUtil util = activity.notificationPermissionUtil;
                if (!util.isGranted()) {
                    // Without the permission it is only requested; the answer arrives through the
                    // launcher's callbacks, not here.
                    util.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                }
                // Marked before the system screen opens, since whatever the user changes there
                // happens outside this app.
                Prefs.setHasSwitchedOffNotificationPermissionManually(true);
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                activity.startActivity(intent);
            }
        }
    }
}
