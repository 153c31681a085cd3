/*
 * Keeps an overlay window pinned vertically to an anchor view while the page scrolls. On each
 * scroll change it reads the anchor's visible screen rectangle, sets the layout y from its top or
 * bottom edge minus a fixed offset, and pushes the params to the window manager. x and all other
 * params stay as they were passed in.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class PopupScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FrameLayout anchorView;
    public final OverlayHost host;
    public final WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final String position;
    public final WindowManager windowManager;

    public PopupScrollListener(FrameLayout anchorView, OverlayHost host, String position, WindowManager.LayoutParams layoutParams, int offset, WindowManager windowManager) {
        this.anchorView = anchorView;
        this.host = host;
        this.position = position;
        this.layoutParams = layoutParams;
        this.offset = offset;
        this.windowManager = windowManager;
    }

    @Override
    public final void onScrollChanged() {
        Rect visibleRect = new Rect();
        // Nothing moves when the anchor is fully off screen or the overlay has no window token,
        // since updateViewLayout needs an attached view.
        if (this.anchorView.getGlobalVisibleRect(visibleRect)) {
            OverlayHost overlayHost = this.host;
            if (overlayHost.getContentView().getWindowToken() != null) {
                String placement = this.position;
                WindowManager.LayoutParams params = this.layoutParams;
                int yOffset = this.offset;
                // placements "1" and "2" follow the bottom edge of the anchor, others its top edge
                if (!"1".equals(placement) && !"2".equals(placement)) {
                    // For example, top 300 with offset 40 gives y 260; placement "1" with bottom
                    // 500 gives 460.
                    params.y = visibleRect.top - yOffset;
                } else {
                    params.y = visibleRect.bottom - yOffset;
                }

                View contentView = overlayHost.getContentView();
                this.windowManager.updateViewLayout(contentView, params);
            }
        }

    }
}
