// Stand-in for the futures library's fluent future: holds one outcome and runs each listener once.
package app.core;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

public abstract class FluentAsyncResult implements AsyncResult {
    private Object value;
    private Throwable failure;
    private boolean done;
    private ArrayList<Runnable> listeners = new ArrayList<>();

    /**
     * A result that is not already fluent is followed rather than wrapped, so cancelling the
     * returned one leaves the given one running, unlike the futures library's from, whose wrapper
     * passes cancel on.
     */
    public static FluentAsyncResult from(AsyncResult result) {
        if (result instanceof FluentAsyncResult fluent) return fluent;
        BaseAsyncResult out = new BaseAsyncResult();
        out.follow(result);
        return out;
    }

    /** Sets the outcome; only the first call counts. */
    final boolean complete(Object v, Throwable t) {
        ArrayList<Runnable> pending;
        synchronized (this) {
            if (done) return false;
            value = v;
            failure = t;
            done = true;
            pending = listeners;
            listeners = null;
            notifyAll();
        }
        for (Runnable r : pending) r.run();
        return true;
    }

    /** Takes the outcome of source when it finishes. */
    final void follow(AsyncResult source) {
        source.addListener(() -> {
            try {
                complete(source.get(), null);
            } catch (ExecutionException e) {
                complete(null, e.getCause());
            } catch (Throwable t) {
                complete(null, t);
            }
        }, Runnable::run);
    }

    /** Completes with fn(arg); an AsyncResult returned by fn is followed. */
    final void completeWith(Function fn, Object arg) {
        try {
            Object out = fn.apply(arg);
            if (out instanceof AsyncResult next) follow(next);
            else complete(out, null);
        } catch (Throwable t) {
            complete(null, t);
        }
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        Runnable r = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(r);
                return;
            }
        }
        r.run();
    }

    @Override
    public final synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        return outcome();
    }

    @Override
    public final synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        for (long left; !done; wait(Math.max(1, left / 1_000_000))) {
            if ((left = end - System.nanoTime()) <= 0) throw new TimeoutException();
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        if (failure instanceof CancellationException c) throw c;
        if (failure != null) throw new ExecutionException(failure);
        return value;
    }

    /**
     * mayInterrupt is ignored and a result being followed is not cancelled, unlike the futures
     * library, where cancel reaches a future set with setFuture.
     */
    @Override
    public final boolean cancel(boolean mayInterrupt) {
        return complete(null, new CancellationException());
    }

    @Override
    public final synchronized boolean isCancelled() {
        return failure instanceof CancellationException;
    }

    @Override
    public final synchronized boolean isDone() {
        return done;
    }
}
