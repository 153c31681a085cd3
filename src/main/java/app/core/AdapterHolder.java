/*
 * Keeps one adapter reference, typed as Object and fixed at construction.
 */
package app.core;

/** Holds an adapter (a SafeWrapper) for initialization. */
public final class AdapterHolder {
    public final Object adapter;

    public AdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
