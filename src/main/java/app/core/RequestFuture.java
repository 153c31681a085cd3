/*
 * A CompletableFuture with set and setException names for completing it. After the first
 * completion, later calls change nothing.
 */
package app.core;

import java.util.concurrent.CompletableFuture;

/** A result set once, with a value or an exception. */
public final class RequestFuture extends CompletableFuture<Object> {
    public void set(Object value) {
        complete(value);
    }

    public void setException(Throwable error) {
        completeExceptionally(error);
    }
}
