package app.core;

public interface AnimationStateCallback {
    void onStart();

    void onEnd();

    void onCancel();
}
