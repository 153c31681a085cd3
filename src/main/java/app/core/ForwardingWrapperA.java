/*
 * Adds no behaviour of its own; it passes the wrapped message to ForwardingWrapper.
 */
package app.core;

public final class ForwardingWrapperA extends ForwardingWrapper {
    public ForwardingWrapperA(WrappedMessage wrapped) {
        super(wrapped);
    }
}
