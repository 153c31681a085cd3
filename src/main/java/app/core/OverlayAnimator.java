/*
 * Runnable that moves the action bar container of an ActionBarOverlayLayout with a view property
 * animation, so it can be posted and run later.
 */
package app.core;

import androidx.appcompat.R;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * Shows (mode 0) or hides the action bar by animating its top container.
 */
public final class OverlayAnimator implements Runnable {
    public final int mode;

    public final ActionBarOverlayLayout layout;

    public OverlayAnimator(
            ActionBarOverlayLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ActionBarOverlayLayout showLayout = this.layout;
                // Sets the layout's current hide offset again before the animation starts. The
                // hide branch does the same.
                showLayout.setActionBarHideOffset(showLayout.getActionBarHideOffset());
                showLayout.findViewById(R.id.action_bar_container).animate().translationY(0.0F);
                break;
            default:
                ActionBarOverlayLayout hideLayout = this.layout;
                hideLayout.setActionBarHideOffset(hideLayout.getActionBarHideOffset());
                // Slides the container up by its own height. For example, a container 56 px tall
                // animates to translationY -56.
                hideLayout.findViewById(R.id.action_bar_container).animate()
                        .translationY(-hideLayout.findViewById(R.id.action_bar_container).getHeight());
                break;
        }
    }
}
