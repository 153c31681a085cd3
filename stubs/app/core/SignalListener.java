// Stand-in for the ads SDK's signal listener.
package app.core;

public interface SignalListener {
    void onEvent(String event);

    void onStart();

    void onStop();

    void markFlagOne(String key);

    void markFlagTwo(String key);

    void markFlagThree(String key, String detail);
}
