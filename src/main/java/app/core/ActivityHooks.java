/*
 * Static helper that takes an activity and installs ReportFragment on it; it keeps no state.
 */
package app.core;

import android.app.Activity;

import androidx.lifecycle.ReportFragment;

public final class ActivityHooks {
    // Lets the activity report its lifecycle events to its LifecycleOwner observers.
    public static void attach(Activity activity) {
        ReportFragment.injectIfNeededIn(activity);
    }
}
