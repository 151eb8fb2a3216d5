package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VideoControllerStub extends BinderBase implements VideoControllerApi {
  public static VideoControllerApi asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
    if (localInterface instanceof VideoControllerApi) {
      return (VideoControllerApi) localInterface;
    }
    return new VideoControllerProxy(iBinder);
  }

  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
    switch (i) {
      case 1:
        play();
        parcel2.writeNoException();
        return true;
      case 2:
        pause();
        parcel2.writeNoException();
        return true;
      case 3:
        boolean muted = ParcelUtils.readBoolean(parcel);
        ParcelUtils.enforceNoDataAvail(parcel);
        mute(muted);
        parcel2.writeNoException();
        return true;
      case 4: {
        int mutedFlag = isMuted() ? 1 : 0;
        parcel2.writeNoException();
        ClassLoader classLoader = ParcelUtils.classLoader;
        parcel2.writeInt(mutedFlag);
        return true;
      }
      case 5:
        int playbackState = getPlaybackState();
        parcel2.writeNoException();
        parcel2.writeInt(playbackState);
        return true;
      case 6:
        float duration = getDuration();
        parcel2.writeNoException();
        parcel2.writeFloat(duration);
        return true;
      case 7:
        float currentTime = getCurrentTime();
        parcel2.writeNoException();
        parcel2.writeFloat(currentTime);
        return true;
      case 8:
        IBinder callbacksBinder = parcel.readStrongBinder();
        VideoLifecycleCallbacksProxy callbacks;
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
        ParcelUtils.enforceNoDataAvail(parcel);
        setVideoLifecycleCallbacks(callbacks);
        parcel2.writeNoException();
        return true;
      case 9:
        float aspectRatio = getAspectRatio();
        parcel2.writeNoException();
        parcel2.writeFloat(aspectRatio);
        return true;
      case 10: {
        int customControlsFlag = isCustomControlsEnabled() ? 1 : 0;
        parcel2.writeNoException();
        ClassLoader classLoader = ParcelUtils.classLoader;
        parcel2.writeInt(customControlsFlag);
        return true;
      }
      case 11:
        VideoLifecycleCallbacksProxy lifecycleCallbacks = getVideoLifecycleCallbacks();
        parcel2.writeNoException();
        ParcelUtils.writeStrongInterface(parcel2, lifecycleCallbacks);
        return true;
      case 12: {
        int clickToExpandFlag = isClickToExpandEnabled() ? 1 : 0;
        parcel2.writeNoException();
        ClassLoader classLoader = ParcelUtils.classLoader;
        parcel2.writeInt(clickToExpandFlag);
        return true;
      }
      case 13:
        stop();
        parcel2.writeNoException();
        return true;
      default:
        return false;
    }
  }

  public VideoControllerStub() {
    super("com.google.android.gms.ads.internal.client.IVideoController");
  }
}
