/*
 * When a target view is removed, drops it from the list that groups holds for the host's frame,
 * then detaches this listener from the target.
 */
package app.core;

import android.widget.FrameLayout;

import java.util.ArrayList;

public final class FrameRemovalListener extends RemovalCallback {
    public final FrameHost host;
    public final SimpleArrayMap groups;

    public FrameRemovalListener(FrameHost host, SimpleArrayMap groups) {
        this.host = host;
        this.groups = groups;
    }

    @Override
    public final void onViewRemoved(ListenerTarget target) {
        FrameLayout parent = this.host.frame;
        ((ArrayList)this.groups.getOrDefault(parent, null)).remove(target);
        target.removeListener(this);
    }
}
