/*
 * Follows telecom state changes for one call screen. The first change to active marks the screen
 * answered and starts its duration tick on the screen's handler, and a disconnect tells the screen
 * to end the call.
 */
package app.core;

import android.telecom.Call;

import calling.themes.screens.activities.CallActivity;

/** Follows the call: once active the duration ticks, once disconnected the screen ends the call. */
public final class CallStateCallback extends Call.Callback {
    public final CallActivity activity;

    public CallStateCallback(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(Call call, int state) {
        // A screen replaced by another (the notification's answer opens a new one) stops following.
        if (activity.isDestroyed()) {
            call.unregisterCallback(this);
        } else if (state == Call.STATE_ACTIVE && !activity.answered) {
            activity.answered = true;
            activity.handler.post(activity.tickRunnable);
        } else if (state == Call.STATE_DISCONNECTED) {
            activity.endCall();
        }
    }
}
