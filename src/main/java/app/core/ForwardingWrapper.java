/*
 * A base class that keeps one WrappedMessage, set once at construction.
 */
package app.core;

public abstract class ForwardingWrapper {
    public final WrappedMessage wrapped;

    public ForwardingWrapper(WrappedMessage wrapped) {
        this.wrapped = wrapped;
    }
}
