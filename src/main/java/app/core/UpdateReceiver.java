/*
 * Starts a recents refresh on a new thread whenever a matching broadcast arrives. The receiver
 * ignores the intent's contents and its own kind.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Kind 2: a RECENT_UPDATE broadcast (a call ended) reloads the recents list. */
public final class UpdateReceiver extends BroadcastReceiver {
    public final RecentsFragment fragment;
    public final int kind;

    public UpdateReceiver(RecentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive runs on the main thread, so the refresh is moved to a background thread, and
        // each broadcast starts a separate one.
        new Thread(new RefreshRunnable(fragment, 11)).start();
    }
}
