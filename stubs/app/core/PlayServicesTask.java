// Stand-in for the Play services lookup task: completes with the installed Play services version.
package app.core;

import android.content.Context;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class PlayServicesTask implements Runnable {
    public final Context context;
    public final int kind;
    public final SettableAsyncResult result;

    public PlayServicesTask(Context context, int kind, SettableAsyncResult result) {
        this.context = context;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            result.set(GoogleApiAvailabilityLight.getInstance().getApkVersion(context));
        } catch (Throwable t) {
            result.setException(t);
        }
    }
}
