/*
 * Static wrapper that sets a BigPictureStyle's large icon from an Icon.
 */
package app.core;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class BigLargeIconApi {
    public static void setBigLargeIcon(Notification.BigPictureStyle style, Icon icon) {
        style.bigLargeIcon(icon);
    }
}
