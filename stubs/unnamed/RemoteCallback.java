package unnamed;

import android.os.RemoteException;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a remote callback). */
public interface RemoteCallback {
    void deliver(Object payload) throws RemoteException;
}
