// Stand-in for the Play services availability check; asks the served basement library.
package app.core;

import android.content.Context;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class PlayServicesAvailability {
    public static final PlayServicesAvailability instance = new PlayServicesAvailability();

    /** 0 is available, 2 an update is needed; see GoogleApiAvailabilityLight. */
    public int isAvailable(Context context, int minVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minVersion);
    }
}
