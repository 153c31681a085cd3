/*
 * Holds a read-only view of a listener set and gives subclasses empty style defaults.
 */
package app.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Base of the notification styles and of the session status listeners: dispatch hands a status to
 * each ValueConsumer in the set.
 */
public class NotificationStyle {
    public final Set listeners;

    public NotificationStyle() {
        this(new HashSet());
    }

    public NotificationStyle(Set listeners) {
        // The wrapper is a view, so changes made through the original set still reach dispatch.
        this.listeners = Collections.unmodifiableSet(listeners);
    }

    public String getStyleClassName() {
        return null;
    }

    public void applyTo(NotificationBuilderHolder notificationBuilder) {
    }

    public void dispatch(ResultStatus status) {
        // Every element must be a ValueConsumer or the cast throws; with a HashSet the call order
        // is unspecified.
        for (Object listener : listeners) {
            ((ValueConsumer) listener).accept(status);
        }
    }
}
