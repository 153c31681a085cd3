/*
 * When run, either calls the wrapped Runnable inline on the current thread (kind 19) or, for any
 * other kind, stores arg as the result of the InitializationTracker behind the owning
 * MultiTaskAdapter.
 */
package app.core;

/** Kind 19 runs a deferred snapshot task; kind 20 sets an initialization result. */
public final class DispatchRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public DispatchRunnable(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                ((Runnable) arg).run();
                return;
            default:
                ((InitializationTracker) ((MultiTaskAdapter) owner).source).result.set(arg);
        }
    }
}
