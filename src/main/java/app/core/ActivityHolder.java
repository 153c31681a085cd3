/*
 * Pairs an activity, fixed at construction, with a mutable int state that starts at 0.
 */
package app.core;

import android.app.Activity;

/** A screen and its state; ActionClickListener's default kind sets state 2 and finishes it. */
public final class ActivityHolder {
    public final Activity activity;
    public int state;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
