/*
 * Hands a loaded typeface to its callback when run, so posting it to a handler moves the success
 * call onto that handler's thread.
 */
package app.core;

import android.graphics.Typeface;

public final class CallbackTask implements Runnable {
    public final TypefaceCallback callback;
    public final int kind;
    public final Typeface typeface;

    public CallbackTask(TypefaceCallback callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onSuccess(typeface);
    }
}
