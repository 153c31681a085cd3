/*
 * Static readers of four SwipeDismissBehavior fields. The class sits in the behavior's own
 * package, so plain field access compiles without reflection. Each call returns the field's value
 * at that moment, and the class holds no state of its own.
 */
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/**
 * SwipeDismissBehavior's drag state, which material 1.2.1 keeps package-private with no getters.
 */
public final class SwipeDismissAccess {
    public static ViewDragHelper dragHelper(SwipeDismissBehavior behavior) {
        return behavior.viewDragHelper;
    }

    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }

    public static float alphaStartSwipeDistance(SwipeDismissBehavior behavior) {
        return behavior.alphaStartSwipeDistance;
    }

    public static float alphaEndSwipeDistance(SwipeDismissBehavior behavior) {
        return behavior.alphaEndSwipeDistance;
    }
}
