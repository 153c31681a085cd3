// Stand-in for the ads SDK's overlay holder: the expanded and collapsed views, read under its lock.
package app.core;

import android.view.View;

public class OverlayHolder {
    public View expandedView;
    public View collapsedView;
}
