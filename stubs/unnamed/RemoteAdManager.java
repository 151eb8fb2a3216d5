package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/**
 * Stand-in for Google Mobile Ads' remote ad manager. No ad server is reached: a load ends on the
 * main thread with an empty banner reported as loaded.
 */
public final class RemoteAdManager {
    public boolean loading;

    public boolean isLoading() throws RemoteException {
        return loading;
    }

    public void load(BannerClient client) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (client.listener != null) {
                client.listener.onAdLoaded();
            }
        });
    }
}
