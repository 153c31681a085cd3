/*
 * Notifies registered listeners when work starts and ends; play runs both phases at once.
 */
package app.core;

import java.util.ArrayList;

/**
 * A unit of work whose listeners hear when it starts (onAttach) and ends (onDetach).
 */
public class Step {
    public final ArrayList listeners = new ArrayList();

    public void addListener(StepListener listener) {
        // Duplicates are allowed, so a listener added twice is called twice, and remove takes out
        // only one copy.
        listeners.add(listener);
    }

    public void removeListener(StepListener listener) {
        listeners.remove(listener);
    }

    public void play() {
        start();
        end();
    }

    public void start() {
        // Iterates over a copy, so a listener can add or remove listeners during its callback
        // without breaking the loop.
        for (Object l : new ArrayList(listeners)) {
            ((StepListener) l).onAttach(this);
        }
    }

    public void end() {
        for (Object l : new ArrayList(listeners)) {
            ((StepListener) l).onDetach(this);
        }
    }
}
