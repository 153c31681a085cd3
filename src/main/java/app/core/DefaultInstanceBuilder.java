/*
 * Keeps a reference to one message instance, given at construction and never replaced.
 */
package app.core;

public final class DefaultInstanceBuilder {
    public final LiteMessageBase defaultInstance;

    public DefaultInstanceBuilder(LiteMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
