/*
 * Handles the Ok button, whatever its index, by starting the system default-apps settings screen
 * from the ApplyActivity held in the listener's target.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import calling.themes.screens.activities.ApplyActivity;

/** The "enable default phone app" dialog's Ok: opens the default-apps settings. */
public final class DialerPromptListener implements DialogInterface.OnClickListener {
    public final ApplyClickListener listener;
    public final int kind;

    public DialerPromptListener(ApplyClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ApplyActivity) listener.target).thisActivity.startActivity(new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"));
    }
}
