/*
 * Holds one slide row of the list, whose binding is filled in from outside.
 */
package app.core;

import android.view.View;

/** A slide of AnimActivity's list. */
public final class SlideViewHolder extends ViewHolderBase {
    public NotificationBuilderHolder binding;

    public SlideViewHolder(View itemView) {
        super(itemView);
    }
}
