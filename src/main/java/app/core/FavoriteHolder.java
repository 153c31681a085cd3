/*
 * A list row holder whose ThreeViewBinding is set after construction, not by the constructor.
 */
package app.core;

import android.view.View;

public final class FavoriteHolder extends ViewHolderBase {
    public ThreeViewBinding binding;

    public FavoriteHolder(View itemView) {
        super(itemView);
    }
}
