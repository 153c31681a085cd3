/*
 * Handles long presses that wipe input: kind 0 empties the dialled number, and any other kind
 * empties the search box and closes its keyboard.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/** Long presses: 0 on the dialpad's back clears the number, 1 on the search clear also ends the search. */
public final class KeypadLongClick implements View.OnLongClickListener {
    public final RecentsFragment fragment;
    public final int kind;

    public KeypadLongClick(RecentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        if (kind == 0) {
            fragment.binding.number.setText("");
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
        TextView input = (TextView) fragment.binding.search.input;
        input.setText("");
        // Focus is dropped before the keyboard is hidden, using the input's window token.
        input.clearFocus();
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        return true;
    }
}
