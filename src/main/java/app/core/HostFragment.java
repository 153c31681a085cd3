/*
 * Exposes the controller that owns stopping, together with the stop call itself.
 */
package app.core;

/** A fragment with the controller that stops its host. */
public interface HostFragment {
    HostFragment getHostController();

    void stopHost();
}
