/*
 * Declares the thirteen remote video controls and queries that VideoControllerProxy sends as
 * binder calls.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for Google Mobile Ads' IVideoController interface (calls 1-13 of VideoControllerStub). */
public interface VideoControllerApi extends IInterface {
    void play() throws RemoteException;

    void pause() throws RemoteException;

    void mute(boolean muted) throws RemoteException;

    boolean isMuted() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    float getDuration() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    void setVideoLifecycleCallbacks(VideoLifecycleCallbacksProxy callbacks) throws RemoteException;

    float getAspectRatio() throws RemoteException;

    boolean isCustomControlsEnabled() throws RemoteException;

    VideoLifecycleCallbacksProxy getVideoLifecycleCallbacks() throws RemoteException;

    boolean isClickToExpandEnabled() throws RemoteException;

    void stop() throws RemoteException;
}
