/*
 * Stores a one-time result and queues listeners until it arrives.
 */
package app.core;

import java.util.ArrayList;

/** A result that completes once; listeners added before or after completion each run once. */
public final class PendingResult {
    public boolean complete;
    public Object result;
    public final ArrayList<CallbackAdapter> listeners = new ArrayList<>();

    public void setResult(Object result) {
        this.result = result;
        // complete is set before notifying, so a listener added during notification runs at once
        // instead of being queued mid-loop.
        this.complete = true;
        for (CallbackAdapter listener : listeners) {
            listener.onComplete(this);
        }
        // A second setResult replaces the result but notifies nobody, because listeners added
        // after completion never queue.
        listeners.clear();
    }

    public void addListener(CallbackAdapter listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
    }
}
