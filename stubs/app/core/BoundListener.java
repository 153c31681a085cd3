// Stand-in for the ads SDK's listener bound to the executor it is called on.
package app.core;

public final class BoundListener {
    public final Object listener;
    public final AdSlot slot;

    public BoundListener(Object listener, AdSlot slot) {
        this.listener = listener;
        this.slot = slot;
    }
}
