package app.core;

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
                // Any running offset animation is halted first, so only one animator moves the top
                // container.
                showLayout.haltActionBarHideOffsetAnimations();
                // The animator is stored so a later halt can cancel it.
                showLayout.mCurrentActionBarTopAnimator = showLayout.mActionBarTop.animate().translationY(0.0F)
                        .setListener(showLayout.mTopAnimatorListener);
                break;
            default:
                ActionBarOverlayLayout hideLayout = this.layout;
                hideLayout.haltActionBarHideOffsetAnimations();
                // Moves up by the container's full current height: one 56 px tall ends at -56.
                hideLayout.mCurrentActionBarTopAnimator = hideLayout.mActionBarTop.animate()
                        .translationY(-hideLayout.mActionBarTop.getHeight())
                        .setListener(hideLayout.mTopAnimatorListener);
                break;
        }
    }
}
