/*
 * Handles long presses on dialpad keys. Only the 0 key adds "+" to the number field.
 */
package app.core;

import android.view.View;

import calling.themes.screens.utils.MyTextView;

/** A long press on the dialpad's 0 key enters "+"; other keys have no long press. */
public final class TextLongClick implements View.OnLongClickListener {
    public final RecentsFragment fragment;
    public final MyTextView key;

    public TextLongClick(RecentsFragment fragment, MyTextView key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!"0".equals(key.getTitle())) {
            // Returns false for other keys, which leaves the long press unconsumed.
            return false;
        }
        // Appends "+" after the current text; returning true afterward consumes the press, so no
        // ordinary click follows.
        fragment.binding.number.append("+");
        return true;
    }
}
