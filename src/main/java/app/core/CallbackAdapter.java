/*
 * Carries a mode, a target and a callback; onComplete finishes the activity held by the target
 * ActivityFinisher, whatever the result says.
 */
package app.core;

import android.app.Activity;

/**
 * Merged callback: mode 3 ends the main screen once the review flow completes (target is its
 * ActivityFinisher); mode 14 relays a font request's reply to callback (TypefaceLoader).
 */
public final class CallbackAdapter {
    public final int mode;
    public final Object target;
    public Object callback;

    public CallbackAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public CallbackAdapter(int mode) {
        this(null, mode);
    }

    /**
     * Casts without checks, so this may only run with an ActivityFinisher target whose own target
     * is an Activity.
     */
    public void onComplete(PendingResult result) {
        ((Activity) ((ActivityFinisher) target).target).finish();
    }
}
