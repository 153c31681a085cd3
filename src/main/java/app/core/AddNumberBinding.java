/*
 * Plain holder of three views, all fixed at construction. holder is typed as Object, so callers
 * must cast it before they use it.
 */
package app.core;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_add_number; holder is the number field (RequestHolder). */
public final class AddNumberBinding {
    public final Toolbar toolbar;
    public final Object holder;
    public final RecyclerView recyclerView;

    public AddNumberBinding(Toolbar toolbar, Object holder, RecyclerView recyclerView) {
        this.toolbar = toolbar;
        this.holder = holder;
        this.recyclerView = recyclerView;
    }
}
