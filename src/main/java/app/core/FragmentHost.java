/*
 * Wraps a screen's fragment manager together with a back callback that is registered against the
 * activity.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

/**
 * A screen's fragment manager with its back callback (ActivityFinisher mode 9), which is enabled
 * while the back stack holds an entry.
 */
public final class FragmentHost {
    public final FragmentManager manager;
    public final BackDispatcher backDispatcher;
    public final ActivityFinisher backCallback;

    public FragmentHost(BaseActivity activity) {
        manager = activity.getSupportFragmentManager();
        backDispatcher = activity.getBackDispatcher();
        backCallback = new ActivityFinisher(this);
        backDispatcher.addCallback(activity, backCallback);
        // Re-evaluated on every back-stack change, so the callback intercepts back presses only
        // while there is an entry to pop.
        manager.addOnBackStackChangedListener(() -> backCallback.setEnabled(manager.getBackStackEntryCount() > 0));
    }

    public void executePending(boolean force) {
        // Runs queued transactions immediately; call this on the main thread.
        manager.executePendingTransactions();
    }

    public void popBackStack() {
        manager.popBackStack();
    }
}
