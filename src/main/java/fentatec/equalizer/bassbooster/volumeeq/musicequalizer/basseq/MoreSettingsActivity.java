package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq;

import android.os.Build;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import java.util.WeakHashMap;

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
import unnamed.ViewCompatSupport;

/**
 * Settings screen whose notification switch mirrors whether the notification permission is
 * currently granted.
 */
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
        setSupportActionBar(((ActivityMoreSettingsBinding) getBinding()).toolbar);
        ActionBarController actionBar = getActionBarController();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        LinearLayout mainContainer = ((ActivityMoreSettingsBinding) getBinding()).container;
        InsetsListener insets = new InsetsListener(7);
        WeakHashMap weakHashMap = ViewCompatSupport.viewPropertyMap;
        InsetsSupport.setInsetsListener(mainContainer, insets);
        ((ActivityMoreSettingsBinding) getBinding()).toolbar.setNavigationOnClickListener(new MoreSettingsClickListener(this, 0));
        NotificationPermissionUtil notificationPermissionUtil = new NotificationPermissionUtil(this, new ActivityCallback(1, this), new IndexedCallback(3));
        // onResume reads this field and throws if it is unset, so initViews must run before the
        // first resume.
        this.notificationPermissionUtil = notificationPermissionUtil;
        // The notification permission exists only from API 33 on
        ((ActivityMoreSettingsBinding) getBinding()).notificationSwitch.setVisibility(Build.VERSION.SDK_INT < 33 ? 8 : 0);
        ((ActivityMoreSettingsBinding) getBinding()).notificationSwitch.setChecked(notificationPermissionUtil.isGranted());
        ((ActivityMoreSettingsBinding) getBinding()).notificationSwitch.setOnClickListener(new MoreSettingsClickListener(this, 1));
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
        notificationPermissionUtil.permissionLauncher.onResult(grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The permission can change while the screen is in the background, so the switch is
        // re-read on every resume. Below API 33 the switch is hidden, so nothing needs refreshing.
        if (Build.VERSION.SDK_INT >= 33) {
            SettingSwitch notificationSwitch = ((ActivityMoreSettingsBinding) getBinding()).notificationSwitch;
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
