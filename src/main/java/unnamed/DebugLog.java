package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Set;

/**
 * Debug trace points (their messages are not kept, so they log nothing), receiver and dialog
 * helpers, and the base of the futures' atomic helper (ReferenceUpdaterBase).
 */
public abstract class DebugLog {
    /**
     * These atomic operations on a FutureState are supplied by each updater subclass.
     */
    public abstract int decrementCount(FutureState state);

    public abstract void casSet(FutureState state, Set set);

    /**
     * A trace point with no message, so every call does nothing.
     */
    public static void log() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // From Android 13 the app's own receivers are marked not exported.
        if (Build.VERSION.SDK_INT >= 33) {
            // Only this app's broadcasts reach the receiver. From API 34 the platform throws if
            // neither export flag is given.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Versions before 33 take no export flag.
            context.registerReceiver(receiver, filter);
        }
    }

    /** Dismisses the dialog when its owner is destroyed. */
    public static void bindLifecycle(final DialogInterface dialog, LifecycleOwner owner) {
        // The observer is never removed. It acts only on ON_DESTROY.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dialog.dismiss();
                }
            }
        });
    }
}
