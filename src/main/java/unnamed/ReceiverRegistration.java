package unnamed;

import android.content.BroadcastReceiver;

/** A receiver registered through a ReceiverGroup. */
public abstract class ReceiverRegistration extends BroadcastReceiver {
}
