/*
 * Pairs a replaceable active session, which is null until set, with a SessionListener fixed at
 * construction.
 */
package app.core;

/** The active session and the listener told when the session ends; guarded by this object. */
public final class AdSessionState {
    public AdSession activeSession;
    public final SessionListener listener;

    public AdSessionState(SessionListener listener) {
        this.listener = listener;
    }
}
