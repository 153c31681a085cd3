/*
 * Runnable bound to one CallActivity; running it acts on that activity's call.
 */
package app.core;

import calling.themes.screens.activities.CallActivity;

/** Kind 0: ends the DTMF tone a dialpad key started on the call. */
public final class CallActivityTask implements Runnable {
    public final CallActivity activity;
    public final int kind;

    public CallActivityTask(CallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // activity.call must be non-null when this runs, or run throws.
        activity.call.stopDtmfTone();
    }
}
