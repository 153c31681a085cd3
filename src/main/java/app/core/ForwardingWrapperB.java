/*
 * Adds no behaviour of its own; it passes the wrapped message to ForwardingWrapper.
 */
package app.core;

public final class ForwardingWrapperB extends ForwardingWrapper {
    public ForwardingWrapperB(WrappedMessage wrapped) {
        super(wrapped);
    }
}
