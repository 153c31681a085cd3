/*
 * Holds one speed-dial row, whose binding is set from outside.
 */
package app.core;

import android.view.View;

public final class SpeedDialHolder extends ViewHolderBase {
    public NotificationBuilderHolder binding;

    public SpeedDialHolder(View itemView) {
        super(itemView);
    }
}
