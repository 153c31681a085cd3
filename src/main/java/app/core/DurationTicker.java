/*
 * Writes the elapsed time into the call screen's status and reposts itself on the screen's handler
 * every updateIntervalMs. Each run counts as one second, so the time shown follows the number of
 * runs.
 */
package app.core;

import java.util.Locale;

import calling.themes.screens.activities.CallActivity;

/** Kind 1: shows the call's duration as "mm:ss" in the status, once a second. */
public final class DurationTicker implements Runnable {
    public final CallActivity activity;
    public final int kind;
    public int seconds;

    public DurationTicker(CallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // For example, 75 seconds shows "01:15"; beyond 99 minutes the minutes field widens, so
        // 6000 seconds shows "100:00".
        activity.duration = String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
        activity.binding.status.setText(activity.duration);
        seconds++;
        activity.handler.postDelayed(this, activity.updateIntervalMs);
    }
}
