/*
 * Pairs a permission check with a PermissionLauncher built from the same activity and callbacks. A
 * caller checks isGranted first and launches a request only when it is false.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Tells whether the app may post notifications and asks for that permission (API 33 on). */
public final class NotificationPermissionUtil {
    public final Activity activity;
    public final PermissionLauncher permissionLauncher;

    public NotificationPermissionUtil(Activity activity, Runnable onGranted, Runnable onDenied) {
        this.activity = activity;
        this.permissionLauncher = new PermissionLauncher(activity, onGranted, onDenied);
    }

    /**
     * Checks the permission again on every call and caches nothing, so a change made in system
     * settings shows on the next call.
     */
    public boolean isGranted() {
        return ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS")
                == PackageManager.PERMISSION_GRANTED;
    }
}
