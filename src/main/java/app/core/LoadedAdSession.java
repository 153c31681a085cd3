/*
 * Starting reports status 0 through its style's dispatch, reaching every registered ValueConsumer.
 */
package app.core;

/** A loaded session; starting it tells its listeners status 0. */
public final class LoadedAdSession extends AdSession {
    public LoadedAdSession(NotificationStyle style) {
        super(style);
    }

    public void start() {
        style.dispatch(new ResultStatus(this, 0));
    }
}
