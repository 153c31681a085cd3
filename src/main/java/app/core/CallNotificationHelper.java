/*
 * Wraps the system notification manager so that callers post by id alone; the null tag means a
 * later post with the same id replaces the earlier one.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Posts and cancels the app's notifications. */
public final class CallNotificationHelper {
    public final NotificationManager notificationManager;

    public CallNotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final void notify(int id, Notification notification) {
        notificationManager.notify(null, id, notification);
    }
}
