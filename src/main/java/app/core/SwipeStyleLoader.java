/*
 * Loads the swipe animation styles for SwipeStyleActivity in two steps run by this same Runnable
 * class. With mode 0 it appends sixteen named styles, each paired with a preview drawable, to the
 * shared list. It then posts a new loader with mode 1 to the activity's UI thread. Any other mode
 * hides the progress bar and attaches an adapter over that same list, with its selected position
 * read from preferences.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import calling.themes.screens.R;
import calling.themes.screens.activities.SwipeStyleActivity;

import java.util.ArrayList;

public final class SwipeStyleLoader implements Runnable {
    /**
     * 0 fills the list; any other value displays it.
     */
    public final int mode;
    public final SwipeStyleActivity activity;
    /**
     * Filled in the first step and then handed to the adapter by reference in the second, with no
     * copy made.
     */
    public final ArrayList effects;

    public SwipeStyleLoader(SwipeStyleActivity activity, ArrayList effects, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.effects = effects;
    }

    @Override
    public final void run() {
        ArrayList effects = this.effects;
        SwipeStyleActivity ctx = this.activity;
        switch (mode) {
            case 0:
                // The order of these adds fixes each style's index, from "Default" at 0 to
                // "Tablet" at 15.
                effects.add(new SwipeStyle("Default", R.drawable.swipe_0));
                effects.add(new SwipeStyle("Zoom In", R.drawable.swipe_1));
                effects.add(new SwipeStyle("Zoom Out", R.drawable.swipe_2));
                effects.add(new SwipeStyle("Zoom Out Slide", R.drawable.swipe_3));
                effects.add(new SwipeStyle("BG to FG", R.drawable.swipe_4));
                effects.add(new SwipeStyle("FG to BG", R.drawable.swipe_5));
                effects.add(new SwipeStyle("Cube In", R.drawable.swipe_6));
                effects.add(new SwipeStyle("Cube Out", R.drawable.swipe_7));
                effects.add(new SwipeStyle("Flip Horizontal", R.drawable.swipe_8));
                effects.add(new SwipeStyle("Flip Vertical", R.drawable.swipe_9));
                effects.add(new SwipeStyle("Rotate Down", R.drawable.swipe_10));
                effects.add(new SwipeStyle("Rotate Up", R.drawable.swipe_11));
                effects.add(new SwipeStyle("Accordion", R.drawable.swipe_12));
                effects.add(new SwipeStyle("Depth", R.drawable.swipe_13));
                effects.add(new SwipeStyle("Stack", R.drawable.swipe_14));
                effects.add(new SwipeStyle("Tablet", R.drawable.swipe_15));
                // The view work is posted to the UI thread, as Android requires for touching
                // views, and the same list instance is passed along.
                ctx.runOnUiThread(new SwipeStyleLoader(ctx, effects, 1));
                break;
            default:
                ctx.binding.progressBar.setVisibility(View.GONE);
                RecyclerView recycler = ctx.binding.recyclerView;
                SwipeStyleActivity host = ctx.activity;
                // A fresh adapter is built for every display pass and gets the activity held by
                // ctx.activity, not ctx itself.
                SwipeStyleAdapter styleAdapter = new SwipeStyleAdapter();
                styleAdapter.activity = host;
                styleAdapter.items = effects;
                // The selected position is set before setAdapter, so the first bind already
                // reflects the stored POSITION_SWIPE value.
                styleAdapter.selectedPosition = Prefs.getInt(0, host, "POSITION_SWIPE");
                recycler.setAdapter(styleAdapter);
                break;
        }
    }
}
