/*
 * Handles binder callbacks for the connection chosen by tag; only tag 0 acts, treating target as
 * MainActivity. On connect it takes the service's local interface, stores it on the activity and
 * sets the equalizer switch to match. On disconnect it clears the stored service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;

/**
 * Tag 0: MainActivity's connection to MainService; it keeps the service and sets the switch
 * to the equalizer's state.
 */
public final class ServiceConnectionImpl implements ServiceConnection {
    public final int tag;
    public final Object target;

    public ServiceConnectionImpl(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (tag == 0) {
            MainActivity activity = (MainActivity) target;
            // queryLocalInterface returns the binder's in-process object for DESCRIPTOR, which the
            // cast then treats as the service interface.
            IEqualizerService service = (IEqualizerService) binder.queryLocalInterface(IEqualizerService.DESCRIPTOR);
            activity.equalizerService = service;
            // The switch is set again to the service's state on each connection.
            activity.getBinding().equalizerSwitch.setChecked(service.isEnabled());
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        if (tag == 0) {
            ((MainActivity) target).equalizerService = null;
        }
    }
}
