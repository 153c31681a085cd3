/*
 * Row holder whose binding field stays null until a caller sets it.
 */
package app.core;

import android.view.View;

public final class BlockedContactHolder extends ViewHolderBase {
    public BlockContactBinding binding;

    public BlockedContactHolder(View itemView) {
        super(itemView);
    }
}
