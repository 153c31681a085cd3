/*
 * On each activity creation, checks that the activity is non-null and passes it to
 * ActivityHooks.attach.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCallbacks extends BaseLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ParcelChecks.checkNotNullParameter(activity, "activity");
        ActivityHooks.attach(activity);
    }

}
