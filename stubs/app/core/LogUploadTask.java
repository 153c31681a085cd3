// Stand-in for the ads SDK's log upload: there is no log server here, so the message goes to the debug log.
package app.core;

public final class LogUploadTask implements Runnable {
    public final EventConfig config;
    public final String message;
    public final int kind;

    public LogUploadTask(EventConfig config, String message, int kind) {
        this.config = config;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        DebugLog.debug("upload: " + message);
    }
}
