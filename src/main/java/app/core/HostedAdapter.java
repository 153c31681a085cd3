/*
 * A RecyclerView adapter base whose host is fixed at construction and can be any object, so
 * subclasses must cast it.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A row adapter that knows the screen or fragment it serves. */
public abstract class HostedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object host;

    public HostedAdapter(Object host) {
        this.host = host;
    }
}
