package unnamed;

import android.os.RemoteException;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a remote host). */
public interface RemoteHost {
    Object getWrappedContext() throws RemoteException;

    void attachWrapped(WrappedObject wrapped) throws RemoteException;
}
