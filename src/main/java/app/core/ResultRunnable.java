/*
 * Reports a failure reason to the TypefaceCallback held by a CallbackAdapter, once posted as a
 * Runnable.
 */
package app.core;

/**
 * Tells the adapter's callback, if any, that the request failed with reason.
 */
public final class ResultRunnable implements Runnable {
    public final int reason;
    public final int kind;
    public final CallbackAdapter reply;

    public ResultRunnable(int reason, int kind, CallbackAdapter reply) {
        this.reason = reason;
        this.kind = kind;
        this.reply = reply;
    }

    @Override
    public void run() {
        // The callback is read when the task runs. If it is null, nobody is told and the reason is
        // dropped.
        TypefaceCallback callback = (TypefaceCallback) reply.callback;
        if (callback != null) {
            callback.onFailure(reason);
        }
    }
}
