package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * Requests one runtime permission from its activity; the activity hands the answer back through
 * onResult, which runs the granted or the denied callback.
 */
public final class PermissionLauncher {
    /**
     * The activity's result handler must match this code before calling onResult.
     */
    public static final int REQUEST_CODE = 33;
    public final Activity activity;
    public final Runnable onGranted;
    public final Runnable onDenied;

    public PermissionLauncher(Activity activity, Runnable onGranted, Runnable onDenied) {
        this.activity = activity;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    public void launch(String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    public void onResult(int[] grantResults) {
        // An empty result, given when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
        } else {
            onDenied.run();
        }
    }
}
