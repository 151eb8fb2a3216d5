/*
 * Binder stub for the video controller interface. asInterface turns an IBinder into a
 * VideoControllerApi, and dispatchTransaction maps transaction codes 1 to 13 onto the abstract
 * controller methods, writing each result to the reply parcel. The descriptor given to the base
 * constructor matches the one asInterface queries.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VideoControllerStub extends BinderBase implements VideoControllerApi {
  public static VideoControllerApi asInterface(IBinder iBinder) {
    // A null binder yields null rather than a proxy.
    if (iBinder == null) {
      return null;
    }
    // A binder from this process that already implements the interface is returned as is. Any
    // other binder is wrapped in a VideoControllerProxy, which sends calls across the binder.
    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
    if (localInterface instanceof VideoControllerApi) {
      return (VideoControllerApi) localInterface;
    }
    return new VideoControllerProxy(iBinder);
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
    // Every handled code writes the no-exception status before any result value, so the reader
    // sees the status first. An unknown code returns false to signal that it was not handled.
    switch (code) {
      case 1:
        play();
        reply.writeNoException();
        return true;
      case 2:
        pause();
        reply.writeNoException();
        return true;
      case 3:
        boolean muted = ParcelUtils.readBoolean(data);
        // The no-remaining-data check runs after the single boolean is read and before mute is
        // called.
        ParcelUtils.enforceNoDataAvail(data);
        mute(muted);
        reply.writeNoException();
        return true;
      case 4: {
        // Booleans cross the binder as ints, 1 for true and 0 for false; codes 10 and 12 do the
        // same.
        int mutedFlag = isMuted() ? 1 : 0;
        reply.writeNoException();
        reply.writeInt(mutedFlag);
        return true;
      }
      case 5:
        int playbackState = getPlaybackState();
        reply.writeNoException();
        reply.writeInt(playbackState);
        return true;
      case 6:
        float duration = getDuration();
        reply.writeNoException();
        reply.writeFloat(duration);
        return true;
      case 7:
        float currentTime = getCurrentTime();
        reply.writeNoException();
        reply.writeFloat(currentTime);
        return true;
      case 8:
        IBinder callbacksBinder = data.readStrongBinder();
        VideoLifecycleCallbacksProxy callbacks;
        // A null binder passes null callbacks. A local VideoLifecycleCallbacksProxy is used
        // directly, and any other binder is wrapped in a new proxy.
        if (callbacksBinder == null) {
          callbacks = null;
        } else {
          IInterface callbacksInterface = callbacksBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
          if (callbacksInterface instanceof VideoLifecycleCallbacksProxy) {
            callbacks = (VideoLifecycleCallbacksProxy) callbacksInterface;
          } else {
            callbacks = new VideoLifecycleCallbacksProxy(callbacksBinder);
          }
        }
        ParcelUtils.enforceNoDataAvail(data);
        setVideoLifecycleCallbacks(callbacks);
        reply.writeNoException();
        return true;
      case 9:
        float aspectRatio = getAspectRatio();
        reply.writeNoException();
        reply.writeFloat(aspectRatio);
        return true;
      case 10: {
        int customControlsFlag = isCustomControlsEnabled() ? 1 : 0;
        reply.writeNoException();
        reply.writeInt(customControlsFlag);
        return true;
      }
      case 11:
        VideoLifecycleCallbacksProxy lifecycleCallbacks = getVideoLifecycleCallbacks();
        reply.writeNoException();
        ParcelUtils.writeStrongInterface(reply, lifecycleCallbacks);
        return true;
      case 12: {
        int clickToExpandFlag = isClickToExpandEnabled() ? 1 : 0;
        reply.writeNoException();
        reply.writeInt(clickToExpandFlag);
        return true;
      }
      case 13:
        stop();
        reply.writeNoException();
        return true;
      default:
        return false;
    }
  }

  /**
   * Registers the same interface descriptor string that asInterface and remote callers look up.
   */
  public VideoControllerStub() {
    super("com.google.android.gms.ads.internal.client.IVideoController");
  }
}
