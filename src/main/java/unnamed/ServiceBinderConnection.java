package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The connection ServiceRegistry binds with; it hands the calls on to the screen's callback. */
public final class ServiceBinderConnection implements ServiceConnection {
    /**
     * This wrapper, not the callback, is what connections stores, so unbinding must pass the
     * wrapper.
     */
    public final ServiceConnection callback;

    public ServiceBinderConnection(ServiceConnection callback) {
        this.callback = callback;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        callback.onServiceConnected(name, service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        callback.onServiceDisconnected(name);
    }
}
