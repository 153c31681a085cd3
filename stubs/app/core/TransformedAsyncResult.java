// Stand-in for the futures library's transforming future: maps a successful value with fn.
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

public final class TransformedAsyncResult extends BaseAsyncResult {
    /**
     * Nothing here passes a cancel of this result on to input, unlike the futures library's
     * transform, which cancels its input as well.
     */
    public TransformedAsyncResult(AsyncResult input, Function fn, Executor executor) {
        input.addListener(() -> {
            Object value;
            try {
                value = input.get();
            } catch (ExecutionException e) {
                complete(null, e.getCause());
                return;
            } catch (Throwable t) {
                complete(null, t);
                return;
            }
            executor.execute(() -> completeWith(fn, value));
        }, Runnable::run);
    }
}
