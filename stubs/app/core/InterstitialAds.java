// Stand-in for the ads SDK's interstitial ad: no ad network here, so no ad fills and none is shown.
package app.core;

import android.app.Activity;

public final class InterstitialAds {
    public static void show(Activity activity) {
    }
}
