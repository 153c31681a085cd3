/*
 * Lists the swipe styles, showing each icon and name and marking the saved choice. Every row's
 * click listener goes through the holder back to this adapter. activity and items must be set
 * before the list is shown.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import calling.themes.screens.R;
import calling.themes.screens.activities.SwipeStyleActivity;

import java.util.ArrayList;

/** The swipe styles; the saved one is highlighted and a tap returns its position (ActionClickListener 6). */
public final class SwipeStyleAdapter extends ListAdapterBase {
    public SwipeStyleActivity activity;
    public ArrayList items;
    public int selectedPosition;

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent) {
        ButtonViewHolder holder = new ButtonViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_button, parent, false));
        // Gives the holder a link back to this adapter, which the click action uses to reach the
        // list.
        holder.holder = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        // The list must hold only SwipeStyle entries, or this cast fails.
        SwipeStyle style = (SwipeStyle) items.get(position);
        View row = holder.itemView;
        ((ImageView) row.findViewById(R.id.img)).setImageResource(style.icon);
        ((TextView) row.findViewById(R.id.name)).setText(style.name);
        // After selectedPosition changes, the old and new rows must be rebound before the
        // highlight moves; 0 removes the color.
        row.setBackgroundColor(position == selectedPosition ? 0x401E88E5 : 0);
        // Set again on each bind, because a recycled holder may now show a different position.
        row.setOnClickListener(new ActionClickListener(holder, 6));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
