/*
 * Delivers a retrieved typeface to the callback held by a CallbackAdapter, once posted as a
 * Runnable.
 */
package app.core;

import android.graphics.Typeface;

/**
 * Tells the adapter's callback, if any, that the typeface was retrieved.
 */
public final class ReplyTask implements Runnable {
    public final CallbackAdapter reply;
    public final int kind;
    public final Typeface typeface;

    public ReplyTask(CallbackAdapter reply, int kind, Typeface typeface) {
        this.reply = reply;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // The callback is read when the task runs, so a callback cleared in the meantime is
        // skipped. The cast requires it to be a TypefaceCallback.
        TypefaceCallback callback = (TypefaceCallback) reply.callback;
        if (callback != null) {
            callback.onSuccess(typeface);
        }
    }
}
