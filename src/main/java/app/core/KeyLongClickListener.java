/*
 * Clears the call screen's typed digits on a long press.
 */
package app.core;

import android.view.View;

import calling.themes.screens.activities.CallActivity;

/** Kind 1: a long press on the call keypad's back key clears the digits. */
public final class KeyLongClickListener implements View.OnLongClickListener {
    public final CallActivity activity;
    public final int kind;

    public KeyLongClickListener(CallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        activity.binding.digitsText.setText("");
        // Returning true consumes the long press, so no ordinary click fires when the finger
        // lifts.
        return true;
    }
}
