package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for Google Mobile Ads' IVideoLifecycleCallbacks proxy: holds the remote binder. */
public class VideoLifecycleCallbacksProxy implements IInterface {
    public final IBinder remote;

    public VideoLifecycleCallbacksProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
