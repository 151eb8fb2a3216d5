package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for UMP's consent-info update request. No consent server is reached: the status stays
 * as it is and the success callback runs on the main thread.
 */
public final class ConsentRequestTask implements Runnable {
    public final TaskCallback success;

    public ConsentRequestTask(ConsentLoader loader, Activity activity, Object params, TaskCallback success,
            ConsentCallback failure, int tag, boolean retry) {
        this.success = success;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> success.onResult(null));
    }
}
