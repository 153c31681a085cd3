/*
 * Holds one FrameLayout, fixed at construction.
 */
package app.core;

import android.widget.FrameLayout;

public final class FrameHost {
    public final FrameLayout frame;

    public FrameHost(FrameLayout frame) {
        this.frame = frame;
    }
}
