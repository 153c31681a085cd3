/*
 * Shows recent calls from the filtered list, which is what the count and bind read; all holds
 * every row and query the current search text.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calling.themes.screens.R;

import java.util.ArrayList;

/** Recent calls: all rows, the ones the search query keeps, and the query itself. */
public final class RecentsAdapter extends HostedAdapter {
    // By the type codes CallActivity stores.
    public static final String[] TYPES = {"Not answered", "Incoming", "Outgoing", "Missed"};
    public final ArrayList<ContactInfo> all = new ArrayList<>();
    public final ArrayList<ContactInfo> filtered = new ArrayList<>();
    public String query = "";

    public RecentsAdapter(RecentsFragment host) {
        super(host);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recent, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactInfo info = filtered.get(position);
        View view = holder.itemView;
        // Without a name, the number takes the name line and the number line is blanked.
        boolean named = info.name != null && !info.name.isEmpty();
        ((TextView) view.findViewById(R.id.name)).setText(named ? info.name : info.number);
        ((TextView) view.findViewById(R.id.number)).setText(named ? info.number : "");
        // Out-of-range types show no label; type 3, for example, reads Missed.
        String type = info.type >= 0 && info.type < TYPES.length ? TYPES[info.type] : "";
        ((TextView) view.findViewById(R.id.status)).setText(type + "  " + info.label);
        // Listeners are set on every bind because recycled rows would otherwise keep the previous
        // call's data.
        view.setOnClickListener(new ClickAction(this, 8, info));
        view.findViewById(R.id.call).setOnClickListener(new ClickAction(this, 9, info.number));
    }
}
