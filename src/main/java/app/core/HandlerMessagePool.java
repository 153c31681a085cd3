/*
 * Wraps a Handler and keeps one static pool of PooledMessage wrappers shared by all instances.
 * obtain takes wrappers from the pool and recycle returns them, each under the pool's own lock.
 */
package app.core;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessagePool {
    /**
     * The initial capacity of 50 matches the cap that recycle enforces.
     */
    public static final ArrayList MESSAGE_POOL = new ArrayList(50);
    public final Handler delegateHandler;

    public HandlerMessagePool(Handler handler) {
        this.delegateHandler = handler;
    }

    public static void recycle(PooledMessage message) {
        ArrayList pool = MESSAGE_POOL;
        synchronized(pool) {
            // Once 50 wrappers are held, any extra recycled message is not added.
            if (pool.size() < 50) {
                pool.add(message);
            }

        }
    }

    public static PooledMessage obtain() {
        ArrayList pool = MESSAGE_POOL;
        synchronized(pool) {
            PooledMessage pooled;
            if (pool.isEmpty()) {
                pooled = new PooledMessage();
            } else {
                // Takes the last element, so the ArrayList shifts nothing and the most recently
                // recycled wrapper is reused first.
                pooled = (PooledMessage)pool.remove(pool.size() - 1);
            }

            return pooled;
        }
    }

    public final PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage pooled = obtain();
        // Each wrapper gets a new Message from the delegate. post and sendEmptyMessage forward
        // straight to the Handler and skip the pool.
        pooled.message = this.delegateHandler.obtainMessage(what, obj);
        return pooled;
    }

    public final boolean post(Runnable runnable) {
        return this.delegateHandler.post(runnable);
    }

    public final boolean sendEmptyMessage(int what) {
        return this.delegateHandler.sendEmptyMessage(what);
    }
}
