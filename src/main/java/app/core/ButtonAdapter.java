/*
 * List adapter for two pickers, chosen by kind. Kind 0 draws each button set's a.svg at a fifth of
 * CallHolder.getScreenWidth() and hands taps to ClickAction. Kind 1 loads each background with
 * Glide and selects it on tap. Both kinds show a name cut from the item string and highlight the
 * row at selectedIndex.
 */
package app.core;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import calling.themes.screens.R;
import calling.themes.screens.activities.BGActivity;
import calling.themes.screens.activities.BTNActivity;

import java.util.ArrayList;

/** Kind 0: the button sets of BTNActivity (host); kind 1: the backgrounds of BGActivity. A tap selects. */
public final class ButtonAdapter extends ListAdapterBase {
    public final int kind;
    public final Activity activity;
    public final ArrayList<String> items;
    public BTNActivity host;
    public int selectedIndex;

    public ButtonAdapter(Activity activity, ArrayList<String> items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent) {
        // Both kinds inflate the same adapter_button row.
        return new ButtonViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_button, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        View row = holder.itemView;
        ImageView img = row.findViewById(R.id.img);
        // The row's name comes from this item string. For example, "themes/blue" shows "blue"; an
        // item with no "s/" makes lastIndexOf return -1, so the name drops only its first
        // character.
        String item = items.get(position);
        if (kind == 0) {
            SvgImage svg = CallHolder.loadSvg((int) (CallHolder.getScreenWidth() * 0.2), activity, item + "/a.svg");
            // A null SVG result clears the image instead of throwing.
            img.setImageDrawable(svg == null ? null : new PictureDrawable(svg.toPicture()));
            row.setOnClickListener(new ClickAction(this, 2, holder));
        } else {
            Glide.with(activity).load(item).into(img);
            row.setOnClickListener(v -> {
                // The position is read at tap time, not at bind time, so it is still correct after
                // rows move. The activity gets the same index, and refresh redraws the highlight.
                selectedIndex = holder.getBoundPosition();
                ((BGActivity) activity).selectedItem = selectedIndex;
                refresh();
            });
        }
        ((TextView) row.findViewById(R.id.name)).setText(item.substring(item.lastIndexOf("s/") + 2));
        // Every bind sets the background colour, so a recycled row never keeps a stale highlight;
        // 0 is transparent.
        row.setBackgroundColor(position == selectedIndex ? 0x401E88E5 : 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
