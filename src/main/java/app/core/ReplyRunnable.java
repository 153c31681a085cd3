/*
 * Runs a Callable and posts its result to a Handler. task, consumer and handler are set after
 * construction, and all three must be non-null before run.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Callable;

/**
 * Runs task and hands its result (null if it threw) to consumer on handler's thread.
 */
public final class ReplyRunnable implements Runnable {
    public final int kind;
    public Callable task;
    public ObjectConsumer consumer;
    public Handler handler;

    public ReplyRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = task.call();
        } catch (Exception e) {
            value = null;
        }
        Object result = value;
        handler.post(() -> consumer.accept(result));
    }
}
