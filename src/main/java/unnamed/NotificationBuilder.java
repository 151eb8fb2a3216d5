/*
 * Collects the service notification's settings in public fields and turns them into a Notification
 * through NotificationCompat when build is called. Callers fill contentView, bigContentView,
 * groupKey, priority and notification.icon first. The fields are read only when build is called,
 * so a later change needs another build.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * The service's notification: the custom views, small icon (notification.icon), priority and
 * group that MainService sets, built on the given channel.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /**
     * Acts only as a holder for the small icon: build reads notification.icon from it and nothing
     * else.
     */
    public final Notification notification = new Notification();
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public String groupKey;
    public boolean isVivo;
    public int priority;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Creates a fresh NotificationCompat.Builder on each call, so the result reflects the fields
     * as they are at that moment.
     */
    public final Notification build() {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setPriority(priority)
                .setGroup(groupKey)
                .setCustomContentView(contentView)
                .setCustomBigContentView(bigContentView)
                .build();
    }
}
