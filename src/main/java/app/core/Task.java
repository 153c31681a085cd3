/*
 * Runnable that opens the activity class cls from activity with an explicit intent.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

/** Opens the screen cls from activity (ActionClickListener 0). */
public final class Task implements Runnable {
    public final Activity activity;
    public final Class<?> cls;

    public Task(Activity activity, Class<?> cls) {
        this.activity = activity;
        this.cls = cls;
    }

    @Override
    public void run() {
        // Runs on whatever thread calls run, and the intent carries no extras.
        activity.startActivity(new Intent(activity, cls));
    }
}
