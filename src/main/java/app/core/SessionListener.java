/*
 * Single-callback interface, called with no arguments when a session ends.
 */
package app.core;

/** Told when a web session has finished. */
public interface SessionListener {
    void onSessionFinished();
}
