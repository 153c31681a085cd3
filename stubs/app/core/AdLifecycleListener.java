// Stand-in for the ads SDK's pause/resume listener interface.
package app.core;

public interface AdLifecycleListener {
    void onPause();

    void onResume();
}
