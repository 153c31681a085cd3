/*
 * Completes a Void future with null; later calls leave it unchanged.
 */
package app.core;

import java.util.concurrent.CompletableFuture;

/** A task that completes without a value. */
public final class PendingTask extends CompletableFuture<Void> {
    public void complete() {
        complete(null);
    }
}
