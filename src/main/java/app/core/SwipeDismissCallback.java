/*
 * ViewDragHelper callback that drags a view sideways for a SwipeDismissBehavior. The view fades as
 * it moves, and on release it settles either back at its start or a full width off one side.
 * onViewCaptured records the pointer and the starting left edge, and the clamping, fading and
 * release logic all measure from that edge, so capture must happen before the other calls. The
 * allowed direction is read from the behavior and mirrored for right-to-left layouts, and vertical
 * position never changes.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    /**
     * INVALID_POINTER while no drag is active; tryCaptureView then accepts any pointer, and
     * otherwise only this one.
     */
    public int activePointerId;
    /**
     * The left edge at capture; every offset, clamp range and settle target is relative to it.
     */
    public int originalX;
    public final SwipeDismissBehavior swipeBehavior;

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        // The fade band runs from alphaStart to alphaEnd pixels of travel, both fractions of the
        // width; with width 400 and fractions 0.1 and 0.6 the band is 40 to 240, so a drag of 140
        // gives alpha 1 - 100/200 = 0.5.
        float alphaStart = view.getWidth() * SwipeDismissAccess.alphaStartSwipeDistance(this.swipeBehavior);
        float alphaEnd = view.getWidth() * SwipeDismissAccess.alphaEndSwipeDistance(this.swipeBehavior);
        float distance = Math.abs(left - this.originalX);
        if (distance <= alphaStart) {
            view.setAlpha(1.0f);
        } else if (distance >= alphaEnd) {
            view.setAlpha(0.0f);
        } else {
            // The outer clamp keeps alpha within 0 to 1.
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - alphaStart) / (alphaEnd - alphaStart))), 1.0f));
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Only a null check on the behavior; drag state changes are otherwise ignored.
        this.swipeBehavior.getClass();
    }

    @Override
    public final void onViewReleased(View child, float xVelocity, float yVelocity) {
        int targetLeft;
        boolean dismiss = true;
        // Releasing ends the drag, so the next touch may be captured by any pointer.
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
        int width = child.getWidth();
        settle:
        {
            // A fling is judged by its direction alone, and a release without velocity by the
            // distance moved.
            if (xVelocity != 0.0f) {
                boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                int swipeDirection = SwipeDismissAccess.swipeDirection(this.swipeBehavior);
                // Direction 2 allows both ways; 0 and 1 only one way, mirrored for RTL layouts
                boolean towardsDismiss;
                if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                    towardsDismiss = true;
                } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                    towardsDismiss = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
                } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                    towardsDismiss = isRtl ? xVelocity > 0.0f : xVelocity < 0.0f;
                } else {
                    towardsDismiss = false;
                }
                // A fling in a disallowed direction snaps back to originalX without dismissing.
                if (!towardsDismiss) {
                    targetLeft = this.originalX;
                    dismiss = false;
                    break settle;
                }
            } else {
                int dx = child.getLeft() - this.originalX;
                this.swipeBehavior.getClass();
                // Without velocity the view must have moved at least half its width, rounded;
                // width 301 gives a threshold of 151, so a drag of 150 snaps back.
                int threshold = Math.round(child.getWidth() * 0.5f);
                if (Math.abs(dx) < threshold) {
                    targetLeft = this.originalX;
                    dismiss = false;
                    break settle;
                }
            }
            // Dismissal moves one full width: left for a negative fling, otherwise toward the side
            // the view already sits on, with a view exactly at originalX going right; originalX 0,
            // width 400, left -250 and no velocity gives a target of -400.
            if (!(xVelocity < 0.0f)) {
                if (child.getLeft() >= this.originalX) {
                    targetLeft = this.originalX + width;
                } else {
                    targetLeft = this.originalX - width;
                }
            } else {
                targetLeft = this.originalX - width;
            }
        }
        // The runnable is posted only when this call returns true; a view already at its target
        // is dismissed at once. dismiss is false whenever the target is the start position.
        if (SwipeDismissAccess.dragHelper(this.swipeBehavior).settleCapturedViewAt(targetLeft, child.getTop())) {
            CallbackRunnable settleRunnable = new CallbackRunnable(this.swipeBehavior, child, dismiss);
            child.postOnAnimation(settleRunnable);
        } else if (dismiss && this.swipeBehavior.getListener() != null) {
            this.swipeBehavior.getListener().onDismiss(child);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        int activeId = this.activePointerId;
        // A second pointer cannot take over a drag held by another, and the behavior may still
        // refuse the view.
        return (activeId == ViewDragHelper.INVALID_POINTER || activeId == pointerId) && this.swipeBehavior.canSwipeDismissView(child);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        // Travel is limited to one width from originalX, and to one side for a single direction:
        // start-to-end allows rightward in left-to-right layouts and leftward in right-to-left
        // ones, end-to-start does the reverse, and any other value allows both. With originalX
        // 100, width 300 and end-to-start in a left-to-right layout, the range is -200 to 100, so
        // a left of 250 clamps to 100.
        boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int swipeDirection = SwipeDismissAccess.swipeDirection(this.swipeBehavior);
        int min;
        int max;
        if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                min = this.originalX - child.getWidth();
                max = this.originalX;
            } else {
                min = this.originalX;
                max = child.getWidth() + min;
            }
        } else if (swipeDirection != SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            min = this.originalX - child.getWidth();
            max = child.getWidth() + this.originalX;
        } else if (!isRtl) {
            min = this.originalX - child.getWidth();
            max = this.originalX;
        } else {
            min = this.originalX;
            max = child.getWidth() + min;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top blocks all vertical movement.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        // originalX is re-read at every capture, so a view grabbed mid-settle measures from where
        // it is now.
        this.originalX = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // Stops ancestors from intercepting the touch stream while this view is being dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
    }
}
