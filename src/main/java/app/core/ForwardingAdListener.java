/*
 * Forwards pause and resume to an optional AdLifecycleCallback; both methods lock this object, and
 * a null listener turns them into no-ops.
 */
package app.core;

public final class ForwardingAdListener extends AdListenerBase implements AdLifecycleListener {
    public AdLifecycleCallback listener;

    @Override
    public final synchronized void onPause() {
        // Reading the field once means the null check and the call use the same reference.
        AdLifecycleCallback callback = this.listener;
        if (callback != null) {
            callback.onPause();
        }
    }

    @Override
    public final synchronized void onResume() {
        AdLifecycleCallback callback = this.listener;
        if (callback != null) {
            callback.onResume();
        }
    }
}
