/*
 * Holds three views of one row, typed as Object so callers must cast them, plus a kind that tells
 * the layouts apart.
 */
package app.core;

/** A row of a container, an image and a text (kind 2: adapter_favorite). */
public final class ThreeViewBinding {
    public final Object container;
    public final Object imageView;
    public final Object textView;
    public final int kind;

    public ThreeViewBinding(Object container, Object imageView, Object textView, int kind) {
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
        this.kind = kind;
    }
}
