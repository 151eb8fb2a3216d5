/*
 * Turns each VideoControllerApi method into one binder transaction with its own code from 1 to 13:
 * request writes the interface token, call transacts and checks the reply for a remote exception
 * before recycling the request, and readInt, readFloat or the method itself reads the reply and
 * then recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for Google Mobile Ads' IVideoController proxy: sends calls 1-13 to the remote binder. */
public class VideoControllerProxy implements VideoControllerApi {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoController";
    public final IBinder remote;

    public VideoControllerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Sends one call; the caller reads the reply and recycles it. */
    Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        remote.transact(code, data, reply, 0);
        reply.readException();
        data.recycle();
        return reply;
    }

    Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    void send(int code) throws RemoteException {
        call(code, request()).recycle();
    }

    @Override
    public void play() throws RemoteException {
        send(1);
    }

    @Override
    public void pause() throws RemoteException {
        send(2);
    }

    @Override
    public void mute(boolean muted) throws RemoteException {
        Parcel data = request();
        data.writeInt(muted ? 1 : 0);
        call(3, data).recycle();
    }

    int readInt(int code) throws RemoteException {
        Parcel reply = call(code, request());
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    float readFloat(int code) throws RemoteException {
        Parcel reply = call(code, request());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override
    public boolean isMuted() throws RemoteException {
        return readInt(4) != 0;
    }

    @Override
    public int getPlaybackState() throws RemoteException {
        return readInt(5);
    }

    @Override
    public float getDuration() throws RemoteException {
        return readFloat(6);
    }

    @Override
    public float getCurrentTime() throws RemoteException {
        return readFloat(7);
    }

    @Override
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacksProxy callbacks) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeStrongInterface(data, callbacks);
        call(8, data).recycle();
    }

    @Override
    public float getAspectRatio() throws RemoteException {
        return readFloat(9);
    }

    @Override
    public boolean isCustomControlsEnabled() throws RemoteException {
        return readInt(10) != 0;
    }

    @Override
    public VideoLifecycleCallbacksProxy getVideoLifecycleCallbacks() throws RemoteException {
        Parcel reply = call(11, request());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new VideoLifecycleCallbacksProxy(binder);
    }

    @Override
    public boolean isClickToExpandEnabled() throws RemoteException {
        return readInt(12) != 0;
    }

    @Override
    public void stop() throws RemoteException {
        send(13);
    }
}
