/*
 * Runnable that calls the listener's onSessionFinished when it runs.
 */
package app.core;

/** Kind 0 tells the listener its session finished. */
public final class SessionRunnable implements Runnable {
    public final SessionListener listener;
    public final int kind;

    public SessionRunnable(SessionListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is not checked here, so every instance notifies its listener.
        listener.onSessionFinished();
    }
}
