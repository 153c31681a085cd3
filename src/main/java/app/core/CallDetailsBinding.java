/*
 * Binds the call-details layout once by view id, so the screen can write the contact's name and
 * number and the block, edit and favourite labels without repeated lookups; a field is null if the
 * layout lacks its id.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import calling.themes.screens.R;

/** The views of layout activity_call_details that the screen writes to. */
public final class CallDetailsBinding {
    public final View root;
    public final AppCompatTextView name, number, tvBlock, tvEdit, tvFavorite;

    public CallDetailsBinding(View root) {
        this.root = root;
        this.name = root.findViewById(R.id.name);
        this.number = root.findViewById(R.id.number);
        this.tvBlock = root.findViewById(R.id.tvBlock);
        this.tvEdit = root.findViewById(R.id.tvEdit);
        this.tvFavorite = root.findViewById(R.id.tvFavorite);
    }
}
