// Stand-in for the ads SDK's overlay host.
package app.core;

import android.view.View;

public interface OverlayHost {
    View getContentView();
}
