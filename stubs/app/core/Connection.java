// Stand-in for the ads SDK's remote connection.
package app.core;

public interface Connection {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    /** Hands the adapter its context; a connection that needs none ignores it. */
    default void init(WrappedObject context) {
    }
}
