package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers the service's track info receiver; receivers holds the registrations made through a
 * group, which the service unregisters on destroy.
 */
public final class ReceiverGroup {
    public final ReceiverRegistration[] receivers;

    public ReceiverGroup(int size) {
        // Slots start null; register does not fill them.
        receivers = new ReceiverRegistration[size];
    }

    public final void register(Context context, BroadcastReceiver receiver) {
        String receivePrefix = context.getPackageName() + "fentatec.receive.";
        IntentFilter filter = new IntentFilter();
        // These must match the actions MusicReceiver builds with the same package-name prefix.
        filter.addAction(receivePrefix + "action.child");
        filter.addAction(receivePrefix + "set.song.info.unknown");
        DebugLog.registerReceiver(context, receiver, filter);
    }
}
