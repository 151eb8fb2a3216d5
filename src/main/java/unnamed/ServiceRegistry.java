package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service.MainService;

import java.util.HashMap;

/**
 * Starts and binds MainService for a screen; connections maps each bound context wrapper to its
 * connection until the screen unbinds. An instance only carries its owner.
 */
public final class ServiceRegistry {
    /**
     * Static, so an entry outlives the screen until it is removed on unbind.
     */
    public static final HashMap<ContextWrapper, ServiceBinderConnection> connections = new HashMap<>();

    public Object owner;

    public ServiceRegistry(Object owner) {
        this.owner = owner;
    }

    /** Returns the token to unbind with, or null when the service cannot be bound. */
    public static MainEqualizerListener bindToService(Context context, ServiceConnection callback) {
        // A new wrapper per call, so each bind gets its own map key.
        ContextWrapper wrapper = new ContextWrapper(context);
        Intent intent = new Intent(wrapper, MainService.class);
        // Started first: bind flags of 0 do not create the service, so the bind alone would not
        // start it.
        wrapper.startService(intent);
        ServiceBinderConnection connection = new ServiceBinderConnection(callback);
        if (wrapper.bindService(intent, connection, 0)) {
            connections.put(wrapper, connection);
            return new MainEqualizerListener(1, wrapper);
        }
        return null;
    }
}
