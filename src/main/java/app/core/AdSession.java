/*
 * Holds the NotificationStyle given at construction; the reference is never replaced afterwards.
 */
package app.core;

/** A session whose listeners (in its style) get its status changes. */
public class AdSession {
    public final NotificationStyle style;

    public AdSession(NotificationStyle style) {
        this.style = style;
    }
}
