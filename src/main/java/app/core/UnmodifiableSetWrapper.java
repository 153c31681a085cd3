/*
 * Passes the given set straight to the NotificationStyle constructor.
 */
package app.core;

import java.util.Set;

public final class UnmodifiableSetWrapper extends NotificationStyle {
    public UnmodifiableSetWrapper(Set set) {
        super(set);
    }
}
