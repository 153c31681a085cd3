/*
 * Adapts RecyclerView so subclasses build rows from the parent alone.
 */
package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView adapter whose rows are built without a view type. */
public abstract class ListAdapterBase extends RecyclerView.Adapter<ViewHolderBase> {
    public abstract ViewHolderBase onCreateViewHolder(ViewGroup parent);

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    public final void refresh() {
        // Rebinds every visible row.
        notifyDataSetChanged();
    }
}
