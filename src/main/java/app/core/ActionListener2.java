/*
 * Callback set for an action's lifecycle; by default a release is handled as a finish of the same
 * action.
 */
package app.core;

public interface ActionListener2 {
    void onReset();
    void onStart(ActionEvent action);
    void onPause(ActionEvent action);
    void onStop();
    void onFinish(ActionEvent action);
    default void onRelease(ActionEvent action) {
        onFinish(action);
    }
}
