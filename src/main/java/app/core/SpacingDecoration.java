/*
 * Pushes only the list's final item down, so a floating control at the bottom does not sit over
 * it.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves room under the last row so the dialpad button does not cover it. */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            // Converts 96 dp to pixels and truncates; for example, density 2.75 gives 264 px.
            outRect.bottom = (int) (96 * view.getResources().getDisplayMetrics().density);
        }
    }
}
