/*
 * Holds a PendingIntent and a skipDialog flag for the review flow, both fixed when the object is
 * built.
 */
package app.core;

import android.app.PendingIntent;

public final class FlowInfoImpl implements FlowInfo {
    public final PendingIntent confirmationIntent;
    public final boolean skipDialog;

    public FlowInfoImpl(PendingIntent confirmationIntent, boolean skipDialog) {
        this.confirmationIntent = confirmationIntent;
        this.skipDialog = skipDialog;
    }
}
