/*
 * Holds the six views of the block list screen, fixed at construction. BlockListHelper fills the
 * list and switches the loading and empty views.
 */
package app.core;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_block_list. */
public final class BlockListBinding {
    public final LinearLayoutCompat root;
    public final RelativeLayout adLayout;
    public final AppCompatTextView emptyView;
    /**
     * After each read, BlockListHelper.load hides progressBar and shows emptyView only when no
     * blocked numbers were found.
     */
    public final ProgressBar progressBar;
    /**
     * Gets a LinearLayoutManager and the MultiTypeAdapter in BlockListHelper's constructor.
     */
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public BlockListBinding(LinearLayoutCompat root, RelativeLayout adLayout, AppCompatTextView emptyView, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.adLayout = adLayout;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
