package app.core;

/** A back handler that BackDispatcher runs while enabled (like androidx OnBackPressedCallback). */
public abstract class BackCallback {
    public boolean enabled;

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void run();
}
