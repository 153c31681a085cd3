// Stand-in for the ads SDK's base ad view: an empty frame, no ad is shown.
package app.core;

import android.content.Context;
import android.widget.FrameLayout;

public class AdViewBase extends FrameLayout {
    public AdViewBase(Context context) {
        super(context);
    }
}
