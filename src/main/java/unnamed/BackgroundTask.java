package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import p.d.q.data.RemoteConfig;

/** Loads the gift list off the main thread and hands a non-empty one to the listener on it. */
public final class BackgroundTask implements Runnable {
    public final RecommendedAppsListener listener;

    public BackgroundTask(int tag, Context context, RecommendedAppsListener listener) {
        // tag and context are not kept; only the listener is used.
        this.listener = listener;
    }

    @Override
    public void run() {
        ArrayList<?> gifts = RemoteConfig.INSTANCE.getGiftList();
        // An empty list never reaches the listener, which keeps whatever it had before.
        if (!gifts.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRecommendedAppsChanged(gifts));
        }
    }
}
