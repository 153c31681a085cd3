/*
 * Wraps one untyped session object, set once at construction.
 */
package app.core;

/** Holds a session state (an AdSessionState). */
public final class SessionHandle {
    public final Object session;

    public SessionHandle(Object session) {
        this.session = session;
    }
}
