/*
 * Linear layout manager for a ScrollContainer's RecyclerView. It lays out one full extra viewport
 * of items on each side, with the axis argument choosing width or height, and its smooth scroll
 * uses a default LinearSmoothScroller.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class SmoothLinearLayoutManager extends LinearLayoutManager {
    public final ScrollContainer parent;
    public final int axis;

    public SmoothLinearLayoutManager(ScrollContainer parent, int orientation, int axis) {
        super(parent.recyclerView.getContext(), orientation, false);
        this.parent = parent;
        this.axis = axis;
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // The axis field, not the orientation passed to the superclass, picks the measure. A
        // height of 800 asks for 800 extra pixels before and 800 after the visible area.
        if (this.axis == RecyclerView.HORIZONTAL) {
            extraLayoutSpace[0] = this.parent.recyclerView.getWidth();
            extraLayoutSpace[1] = this.parent.recyclerView.getWidth();
        } else {
            extraLayoutSpace[0] = this.parent.recyclerView.getHeight();
            extraLayoutSpace[1] = this.parent.recyclerView.getHeight();
        }
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The state argument is not used. The scroller is created for each call and only its
        // target position is set before it starts.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll(smoothScroller);
    }
}
