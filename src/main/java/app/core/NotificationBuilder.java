/*
 * Gathers a notification's fields, actions and extra flags. build then copies them into a
 * Notification.Builder for the channel and ORs the collected flags into the result. The inner
 * notification object is used only for its icon and flags.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

/** Collects a notification's parts in fields, then builds it on the given channel. */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final ArrayList<Notification.Action> actions = new ArrayList<>();
    public int priority, visibility;
    public CharSequence contentTitle, contentText;
    public PendingIntent contentIntent, fullScreenIntent;
    public String category;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Long texts are cut at 5120 characters. */
    public static CharSequence limitText(CharSequence text) {
        // A 6000-character text comes back as its first 5120 characters; null and shorter texts
        // are returned unchanged.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public final void setFlag(int flag) {
        // Flags accumulate, and none is ever cleared.
        notification.flags |= flag;
    }

    public final void addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new Notification.Action.Builder(Icon.createWithResource(context, icon), title, intent).build());
    }

    public final Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setCategory(category)
                .setVisibility(visibility)
                .setActions(actions.toArray(new Notification.Action[0]));
        if (fullScreenIntent != null) {
            // Only set when present; true marks the full-screen intent as high priority.
            builder.setFullScreenIntent(fullScreenIntent, true);
        }
        Notification built = builder.build();
        // Flags are merged after build because the builder sets its own flags; OR keeps both sets.
        built.flags |= notification.flags;
        return built;
    }
}
