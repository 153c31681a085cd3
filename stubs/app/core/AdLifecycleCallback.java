// Stand-in for the ads SDK's pause/resume callback.
package app.core;

public interface AdLifecycleCallback {
    void onPause();

    void onResume();
}
