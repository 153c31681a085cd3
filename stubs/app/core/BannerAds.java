// Stand-in for the ads SDK's banner ad: no ad network here, so the container keeps its placeholder.
package app.core;

import android.content.Context;
import android.widget.RelativeLayout;

public final class BannerAds {
    public static void load(Context context, RelativeLayout container) {
    }
}
