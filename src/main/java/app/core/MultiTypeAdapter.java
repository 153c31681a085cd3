/*
 * List adapter serving three screens by viewType. Type 0 shows blocked contacts for
 * BlockListActivity with an unblock button, type 1 shows favourites inside a FavoritesFragment,
 * and any other value shows speed-dial slots for SpeedDialActivity. onCreateViewHolder inflates
 * the screen's layout and checks that every required child exists before building a binding and
 * holder. onBindViewHolder then fills that binding from items and attaches click actions that
 * point back to this adapter. items and host are assigned after construction, and host's type must
 * match viewType because each branch casts it directly.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import calling.themes.screens.R;
import calling.themes.screens.activities.BlockListActivity;
import calling.themes.screens.activities.SpeedDialActivity;

import java.util.ArrayList;

public final class MultiTypeAdapter extends ListAdapterBase {
    /**
     * Fixed at construction, it selects the layout, holder type, item type and host type in every
     * method.
     */
    public final int viewType;
    /**
     * Must be set before the first count or bind; types 0 and 1 hold BlockedContact objects, while
     * other types hold NamedValue entries that may be null for empty slots.
     */
    public ArrayList items;
    public Object host;

    @Override
    public final int getItemCount() {
        // Every view type counts its rows the same way, as the size of items.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                BlockedContactHolder holder = (BlockedContactHolder) viewHolder;
                BlockedContact contact = (BlockedContact) this.items.get(position);
                Uri photoUri = contact.photoUri;
                BlockListActivity activity = (BlockListActivity) this.host;
                // The photo is loaded through CallHolder together with the ic_dp drawable, and the
                // unblock button gets a kind-3 ClickAction holding this adapter and the bound
                // contact.
                CallHolder.loadPhoto(activity, photoUri, AppCompatResources.getDrawable(activity, R.drawable.ic_dp), (AppCompatImageView) holder.binding.photoView);
                ((AppCompatTextView) holder.binding.nameView).setText(contact.name);
                ((AppCompatTextView) holder.binding.numberView).setText(contact.number);
                ((AppCompatImageView) holder.binding.unblockView).setOnClickListener(new ClickAction(this, 3, contact));
                return;
            }
            case 1: {
                FavoriteHolder favoriteHolder = (FavoriteHolder) viewHolder;
                BlockedContact contact = (BlockedContact) this.items.get(position);
                ((AppCompatTextView) favoriteHolder.binding.textView).setText(contact.name);
                // Favourites reuse BlockedContact items; the drawable and photo loader use the
                // fragment's host activity, and tapping the whole row runs a kind-6 ClickAction
                // for the contact.
                Drawable drawable = AppCompatResources.getDrawable(((FavoritesFragment) this.host).requireHostActivity(), R.drawable.ic_dp);
                CallHolder.loadPhoto(((FavoritesFragment) this.host).requireHostActivity(), contact.photoUri, drawable, (AppCompatImageView) favoriteHolder.binding.imageView);
                ((LinearLayoutCompat) favoriteHolder.binding.container).setOnClickListener(new ClickAction(this, 6, contact));
                return;
            }
            default: {
                // The count label shows the raw adapter position, so slot numbering starts at 0.
                SpeedDialHolder speedDialHolder = (SpeedDialHolder) viewHolder;
                ((AppCompatTextView) speedDialHolder.binding.countView).setText(String.valueOf(position));
                NamedValue namedValue = (NamedValue) this.items.get(position);
                // A null entry is an empty slot showing the add icon and fixed texts, while a
                // filled slot shows the delete icon, the key as name and the value as number;
                // either way the button's ViewClickAction receives the holder and the entry, which
                // may be null.
                if (namedValue == null) {
                    ((AppCompatImageView) speedDialHolder.binding.actionButton).setImageResource(R.drawable.btn_add);
                    ((AppCompatTextView) speedDialHolder.binding.nameView).setText("Unknown");
                    ((AppCompatTextView) speedDialHolder.binding.numberView).setText("Add speed dial");
                } else {
                    ((AppCompatImageView) speedDialHolder.binding.actionButton).setImageResource(R.drawable.btn_delete);
                    ((AppCompatTextView) speedDialHolder.binding.nameView).setText(namedValue.key);
                    ((AppCompatTextView) speedDialHolder.binding.numberView).setText(namedValue.value);
                }
                ((AppCompatImageView) speedDialHolder.binding.actionButton).setOnClickListener(new ViewClickAction(this, speedDialHolder, namedValue, 1));
                return;
            }
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0: {
                // Inflated without attaching to the parent, since the list attaches the row
                // itself.
                View view = LayoutInflater.from((BlockListActivity) this.host).inflate(R.layout.adapter_block_contacts, viewGroup, false);
                // id always names the view about to be looked up, so a failed lookup reports
                // exactly which one is missing; a layout lacking number fails after dp and name
                // are found and names number.
                int id = R.id.dp;
                AppCompatImageView photoView = (AppCompatImageView) ParcelChecks.findChildViewById(view, R.id.dp);
                if (photoView != null) {
                    id = R.id.name;
                    AppCompatTextView nameView = (AppCompatTextView) ParcelChecks.findChildViewById(view, R.id.name);
                    if (nameView != null) {
                        id = R.id.number;
                        AppCompatTextView numberView = (AppCompatTextView) ParcelChecks.findChildViewById(view, R.id.number);
                        if (numberView != null) {
                            id = R.id.unblock;
                            AppCompatImageView unblockView = (AppCompatImageView) ParcelChecks.findChildViewById(view, R.id.unblock);
                            if (unblockView != null) {
                                // The root itself must be a ConstraintLayout, and it becomes both
                                // the binding root and the holder's item view.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                BlockContactBinding binding = new BlockContactBinding(constraintLayout, photoView, nameView, numberView, unblockView);
                                BlockedContactHolder holder = new BlockedContactHolder(constraintLayout);
                                holder.binding = binding;
                                // Marks the name view selected, which a TextView needs before it
                                // can run a marquee if its layout enables one.
                                nameView.setSelected(true);
                                return holder;
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the message carries the resource name
                // of id.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case 1: {
                // The inflater comes from the fragment's host activity rather than from the
                // fragment.
                View view = LayoutInflater.from(((FavoritesFragment) this.host).requireHostActivity()).inflate(R.layout.adapter_favorite, viewGroup, false);
                int id = R.id.dp;
                AppCompatImageView photoView = (AppCompatImageView) ParcelChecks.findChildViewById(view, R.id.dp);
                if (photoView != null) {
                    id = R.id.name;
                    AppCompatTextView nameView = (AppCompatTextView) ParcelChecks.findChildViewById(view, R.id.name);
                    if (nameView != null) {
                        // Favourite rows need only the photo and name views; the root must be a
                        // LinearLayoutCompat and is wrapped in a kind-2 ThreeViewBinding.
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                        ThreeViewBinding binding = new ThreeViewBinding(linearLayoutCompat, photoView, nameView, 2);
                        FavoriteHolder holder = new FavoriteHolder(linearLayoutCompat);
                        holder.binding = binding;
                        nameView.setSelected(true);
                        return holder;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            default: {
                // Speed-dial rows need four children, looked up in the order addDeleteContact,
                // count, name, number, and the first missing one is named in the exception.
                View view = LayoutInflater.from((SpeedDialActivity) this.host).inflate(R.layout.adapter_speed_dial, viewGroup, false);
                int id = R.id.addDeleteContact;
                AppCompatImageView actionButton = (AppCompatImageView) ParcelChecks.findChildViewById(view, R.id.addDeleteContact);
                if (actionButton != null) {
                    id = R.id.count;
                    AppCompatTextView countView = (AppCompatTextView) ParcelChecks.findChildViewById(view, R.id.count);
                    if (countView != null) {
                        id = R.id.name;
                        AppCompatTextView nameView = (AppCompatTextView) ParcelChecks.findChildViewById(view, R.id.name);
                        if (nameView != null) {
                            id = R.id.number;
                            AppCompatTextView numberView = (AppCompatTextView) ParcelChecks.findChildViewById(view, R.id.number);
                            if (numberView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                // onBindViewHolder reads the button and three text views back from
                                // this binding.
                                NotificationBuilderHolder notificationBuilderHolder = new NotificationBuilderHolder(constraintLayout, actionButton, countView, nameView, numberView);
                                SpeedDialHolder holder = new SpeedDialHolder(constraintLayout);
                                holder.binding = notificationBuilderHolder;
                                nameView.setSelected(true);
                                return holder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
    }

    /**
     * Only viewType is set here; items and host must be assigned before the adapter is used.
     */
    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
    }
}
