/*
 * Text watcher on the recents fragment's text fields that acts only after each change is complete.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Kind 1 filters the recents by the search text; kind 0 shows the dialpad's back key only with digits. */
public final class SearchTextWatcher implements TextWatcher {
    public final RecentsFragment fragment;
    public final int kind;

    public SearchTextWatcher(RecentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Kind 1 passes the whole text to filter. Every other kind toggles the back key, using
        // INVISIBLE rather than GONE so the key keeps its layout space; typing one digit makes it
        // VISIBLE.
        if (kind == 1) {
            fragment.filter(s.toString());
        } else {
            fragment.binding.keyBack.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
