/*
 * Multiplexes back presses for a ComponentActivity. One instance registers itself with the
 * activity's OnBackPressedDispatcher and forwards each press to its own list of callbacks, newest
 * first. dispatchBack and dispatch both just trigger the activity's dispatcher.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * Runs the last added enabled callback on back; with none enabled the activity's default back
 * (finish) runs.
 */
public final class BackDispatcher extends OnBackPressedCallback {
    public final ComponentActivity activity;
    public final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

    public BackDispatcher(ComponentActivity activity) {
        super(true);
        this.activity = activity;
    }

    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        // The dispatcher registers itself with the platform dispatcher only on the first add, so
        // it is never registered twice. The owner passed on that first call sets how long the
        // registration lasts.
        if (callbacks.isEmpty()) {
            activity.getOnBackPressedDispatcher().addCallback(owner, this);
        }
        callbacks.add(callback);
    }

    @Override
    public void handleOnBackPressed() {
        // Scanning from the end means the most recently added enabled callback wins.
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).isEnabled()) {
                callbacks.get(i).handleOnBackPressed();
                return;
            }
        }
        // The dispatcher disables itself while re-dispatching, so the platform dispatcher skips it
        // and runs the next handler or the default. Without that step the call would land here
        // again and loop forever.
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        setEnabled(true);
    }

    public void dispatchBack() {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public void dispatch() {
        dispatchBack();
    }
}
