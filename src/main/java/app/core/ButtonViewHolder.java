/*
 * View holder whose holder field points to the SwipeStyleAdapter that owns it.
 */
package app.core;

import android.view.View;

/** A row of the button-set, background and swipe-style lists. */
public final class ButtonViewHolder extends ViewHolderBase {
    public SwipeStyleAdapter holder;

    public ButtonViewHolder(View itemView) {
        super(itemView);
    }

    /** The tapped swipe style: kept under POSITION_SWIPE for the themes pager and returned as "ssp". */
    public int getResultCode() {
        // holder must be set before any tap, because its activity is used to store the position.
        int position = getBoundPosition();
        Prefs.putInt(holder.activity, "POSITION_SWIPE", position);
        return position;
    }
}
