/*
 * Holds a single RecyclerView reference, set once at construction.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollContainer {
    public final RecyclerView recyclerView;

    public ScrollContainer(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
