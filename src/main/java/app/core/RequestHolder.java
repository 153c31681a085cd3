/*
 * Holds two unrelated groups of references, and each constructor fills only its own group. The
 * fields of the other group stay null, so a reader must know which constructor built the holder.
 */
package app.core;

import android.view.View;

/**
 * Merged holder: the add-number screen's number field (root, numberInput, backspace), and an ad
 * request with its params and placement (RtbAdLoader).
 */
public final class RequestHolder {
    /**
     * These fields are typed Object, so readers cast them back to the types they expect.
     */
    public Object root;
    public Object numberInput;
    public Object backspace;
    public Object request;
    public Object params;
    public String placement;

    public RequestHolder(View root, View numberInput, View backspace) {
        this.root = root;
        this.numberInput = numberInput;
        this.backspace = backspace;
    }

    public RequestHolder(Object request, Object params, String placement) {
        this.request = request;
        this.params = params;
        this.placement = placement;
    }
}
