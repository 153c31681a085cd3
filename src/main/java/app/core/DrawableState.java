/*
 * A mutable pair of a tint list and a state set, both null until assigned.
 */
package app.core;

import android.content.res.ColorStateList;

public final class DrawableState {
    public ColorStateList tint;
    public int[] stateSet;
}
