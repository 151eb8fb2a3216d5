/*
 * Creates and looks up the service's low-importance notification channel, always under the one
 * fixed CHANNEL_ID.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The service notification's channel ("channel", the id NotificationBuilder is given).
 */
public final class NotificationChannelFactory {
    public static final String CHANNEL_ID = "channel";

    private NotificationChannelFactory() {
    }

    public static NotificationChannel create(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Returns null when there is no manager; otherwise the manager's lookup yields null until the
     * channel from create has been registered.
     */
    public static NotificationChannel getChannel(NotificationManager manager) {
        return manager == null ? null : manager.getNotificationChannel(CHANNEL_ID);
    }
}
