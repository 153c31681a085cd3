/*
 * Static wrappers over Notification.BigPictureStyle methods. The Icon picture, collapsed-picture
 * and content-description calls exist only from API 31, so callers must check the SDK level before
 * using them.
 */
package app.core;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class BigPictureStyleApi31 {
    public static void setBigPicture(Notification.BigPictureStyle style, Icon icon) {
        style.bigPicture(icon);
    }

    public static void showBigPictureWhenCollapsed(Notification.BigPictureStyle style, boolean show) {
        style.showBigPictureWhenCollapsed(show);
    }

    public static void setContentDescription(Notification.BigPictureStyle style, CharSequence description) {
        style.setContentDescription(description);
    }
}
