/*
 * Builds one theme card per background asset and pairs each with an animation and a button set by
 * cycling through them. onBindViewHolder draws each card through Utils.showTheme. The card's
 * ApplyClickListener holds the theme's data and also serves as its click handler.
 */
package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import calling.themes.screens.R;

import java.util.ArrayList;

/**
 * The ready themes: one per background in the assets, with button set and animation taken in
 * turn. A tap on a page stores it as the preview and opens ApplyActivity (ApplyClickListener 1).
 */
public final class ThemeListAdapter extends ListAdapterBase {
    public final Activity activity;
    public long lastClickTime;
    public final ArrayList<ApplyClickListener> themes = new ArrayList<>();

    public ThemeListAdapter(Activity activity) {
        this.activity = activity;
        // Clamped to at least 1 so that i % sets cannot divide by zero when no button sets exist.
        int sets = Math.max(1, Utils.buttonSets(activity));
        int[] anims = Utils.animations(activity);
        ArrayList<String> backgrounds = Utils.backgrounds(activity);
        for (int i = 0; i < backgrounds.size(); i++) {
            // The % operator binds before +, so this gives "btns/" plus a folder index. For
            // example, with 5 backgrounds, 3 animations and 2 sets, background 4 gets anims[1] and
            // "btns/0". An empty r_anim array with any backgrounds makes i % anims.length throw.
            themes.add(new ApplyClickListener(this, backgrounds.get(i), anims[i % anims.length], "btns/" + i % sets));
        }
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent) {
        return new ViewHolderBase(LayoutInflater.from(activity).inflate(R.layout.adapter_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        ApplyClickListener theme = themes.get(position);
        Utils.showTheme(activity, holder.itemView.findViewById(R.id.img), holder.itemView.findViewById(R.id.incomingAccept),
                holder.itemView.findViewById(R.id.incomingDecline), theme.background, theme.button, theme.animation);
        // Set on each bind, because a recycled card may show a different theme.
        holder.itemView.setOnClickListener(theme);
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }
}
