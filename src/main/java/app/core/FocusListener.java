/*
 * Swaps the keypad for its open button when the watched view gains focus; losing focus changes
 * nothing.
 */
package app.core;

import android.view.View;

/** Kind 2: focusing the search field closes the dialpad. */
public final class FocusListener implements View.OnFocusChangeListener {
    public final RecentsFragment fragment;
    public final int kind;

    public FocusListener(RecentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // The fragment's binding must exist by the time focus arrives.
            fragment.binding.layoutKeypad.setVisibility(View.GONE);
            fragment.binding.keypadOpen.setVisibility(View.VISIBLE);
        }
    }
}
