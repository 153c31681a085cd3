/*
 * Reserves space under each row except the last and draws the divider drawable into that space,
 * spanning the list's width inside its left and right padding.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws the divider drawable under every row but the last. */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    /**
     * Must be set before the list lays out, because both overrides use it without a null check.
     */
    public Drawable divider;

    public DividerDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, with 5 items, positions 0 to 3 get the divider's height as their bottom
        // offset and position 4 gets 0.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? divider.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the last row, matching the zero offset that getItemOffsets gave it.
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom();
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
