/*
 * Builds a settings screen with a toolbar and a notification-permission switch. initViews installs
 * the toolbar as the action bar with an up arrow, attaches an insets listener, and stores a
 * NotificationPermissionUtil in a field. Two later callbacks use that field:
 * onRequestPermissionsResult passes the grant results to the util's launcher, and onResume
 * re-reads isGranted into the switch. Both therefore need initViews to have run first.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import unnamed.ActionBarController;
import unnamed.ActivityCallback;
import unnamed.ActivityMoreSettingsBinding;
import unnamed.AdFreeBaseActivity;
import unnamed.Checks;
import unnamed.IndexedCallback;
import unnamed.InsetsListener;
import unnamed.InsetsSupport;
import unnamed.MoreSettingsBindingInflater;
import unnamed.MoreSettingsClickListener;
import unnamed.NotificationPermissionUtil;
import unnamed.SettingSwitch;

public final class MoreSettingsActivity extends AdFreeBaseActivity<ActivityMoreSettingsBinding> {
    public static final int $stable;
    public NotificationPermissionUtil notificationPermissionUtil;
    /** Read by DialogClickListener; nothing sets it. */
    public static int defaultMode;

    static {
        $stable = 0;
    }

    public MoreSettingsActivity() {
        super(MoreSettingsBindingInflater.instance);
    }

    @Override
    public final void initViews() {
        setSupportActionBar(getBinding().toolbar);
        // This is null when no support action bar exists, so the up arrow is only enabled when
        // there is one.
        ActionBarController actionBar = getActionBarController();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        LinearLayout mainContainer = getBinding().container;
        InsetsListener insets = new InsetsListener(7);
        InsetsSupport.setInsetsListener(mainContainer, insets);
        // The toolbar and the switch use the same listener class, told apart only by the integer 0
        // or 1.
        getBinding().toolbar.setNavigationOnClickListener(new MoreSettingsClickListener(this, 0));
        NotificationPermissionUtil notificationPermissionUtil = new NotificationPermissionUtil(this, new ActivityCallback(1, this), new IndexedCallback(3));
        // The field stays null until this line runs, and both onResume and
        // onRequestPermissionsResult dereference it.
        this.notificationPermissionUtil = notificationPermissionUtil;
        // The notification permission exists only from API 33 on
        getBinding().notificationSwitch.setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? View.GONE : View.VISIBLE);
        // The starting state mirrors the current grant, even below API 33 where the switch is
        // hidden.
        getBinding().notificationSwitch.setChecked(notificationPermissionUtil.isGranted());
        getBinding().notificationSwitch.setOnClickListener(new MoreSettingsClickListener(this, 1));
    }

    @Override
    public final void onAdFreeUser() {
    }

    public final ActionBarController getActionBarController() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar != null ? new ActionBarController(actionBar) : null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwards the grant results to the launcher held by the util that initViews created.
        notificationPermissionUtil.permissionLauncher.onResult(grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reading isGranted again on each resume keeps the switch in step with grants changed
        // while the screen was away. The else branch reports the uninitialized field and never
        // returns normally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SettingSwitch notificationSwitch = getBinding().notificationSwitch;
            NotificationPermissionUtil notificationPermissionUtil = this.notificationPermissionUtil;
            if (notificationPermissionUtil != null) {
                notificationSwitch.setChecked(notificationPermissionUtil.isGranted());
            } else {
                Checks.throwUninitializedProperty("notificationPermissionUtil");
                throw null;
            }
        }
    }
}
