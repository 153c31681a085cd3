/*
 * Builds the single call notification under one fixed id, so showing the ongoing version after the
 * incoming one replaces it rather than adding a second. The shared builder creates the channel,
 * the content intent that opens CallActivity with a state extra, and the title. Each public method
 * then adds its own actions, which are broadcasts to CallBroadcast carrying 0 for answer or 1 for
 * decline or hang up.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import calling.themes.screens.R;
import calling.themes.screens.activities.CallActivity;
import calling.themes.screens.utils.CallBroadcast;

/**
 * The call notification, id 2552: incoming (answer / decline through CallBroadcast, full-screen
 * call screen) or ongoing (hang up).
 */
public final class CallNotifications {
    public static final int ID = 2552;

    public static void showIncoming(Context context, String name, String number) {
        NotificationBuilder builder = builder(context, "id_incoming", "incoming call",
                NotificationManager.IMPORTANCE_HIGH, name, number, "Incoming call", 2);
        // The content intent doubles as the full-screen intent, so the system can show the call
        // screen itself for a high-importance incoming call instead of only the notification.
        builder.fullScreenIntent = builder.contentIntent;
        builder.addAction(R.drawable.notification_accept, "Answer", action(context, 0));
        builder.addAction(R.drawable.notification_decline, "Decline", action(context, 1));
        new CallNotificationHelper(context).notify(ID, builder.build());
    }

    public static void showOngoing(Context context, String name, String number, String status) {
        NotificationBuilder builder = builder(context, "id_ongoing", "ongoing call",
                NotificationManager.IMPORTANCE_LOW, name, number, status + " call", 4);
        // The ongoing-event flag keeps the notification from being swiped away while the call
        // lasts.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT);
        builder.addAction(R.drawable.notification_decline, "Hang up", action(context, 1));
        new CallNotificationHelper(context).notify(ID, builder.build());
    }

    private static NotificationBuilder builder(Context context, String channelId, String channelName,
            int importance, String name, String number, String text, int state) {
        // Creating a channel that already exists changes nothing that matters here, so it is safe
        // to run this on every post.
        context.getSystemService(NotificationManager.class)
                .createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
        // An open call screen is brought back as it is; otherwise it opens in the call's state.
        Intent open = new Intent(context, CallActivity.class).putExtra("STATE_CALL", state).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        // The number stands in as the title when the name is null or empty.
        builder.contentTitle = NotificationBuilder.limitText(name == null || name.isEmpty() ? number : name);
        builder.contentText = text;
        // The request code is 10 plus the state, so 12 for incoming and 14 for ongoing; the two
        // PendingIntents stay distinct, and FLAG_UPDATE_CURRENT only refreshes the extras of the
        // one with the same state.
        builder.contentIntent = PendingIntent.getActivity(context, 10 + state, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.notification.icon = R.mipmap.notification;
        builder.category = "call";
        builder.visibility = Notification.VISIBILITY_PUBLIC;
        return builder;
    }

    private static PendingIntent action(Context context, int extra) {
        Intent intent = new Intent(context, CallBroadcast.class).putExtra("3D_notification", extra);
        // Request codes 20 and 21 keep answer and decline apart. PendingIntents that differ only
        // by extras count as the same, so equal codes would merge the two buttons into one action.
        return PendingIntent.getBroadcast(context, 20 + extra, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
