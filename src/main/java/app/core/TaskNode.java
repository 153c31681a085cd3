/*
 * Linked-list node pairing a runnable with an executor; EMPTY is one shared node whose runnable
 * and executor are both null.
 */
package app.core;

import java.util.concurrent.Executor;

public final class TaskNode {
    public static final TaskNode EMPTY = new TaskNode(null, null);
    /**
     * The only mutable field; it links nodes into a chain.
     */
    public TaskNode next;
    public final Executor executor;
    public final Runnable runnable;

    public TaskNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
