// Stand-in for the futures library's catching future: maps a failure of the given type with fn.
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

public final class CatchingAsyncResult extends BaseAsyncResult {
    public CatchingAsyncResult(AsyncResult input, Class type, Function fn, Executor executor) {
        // Cancelling this result does not cancel input, unlike the library's catching future.
        input.addListener(() -> {
            Throwable cause;
            try {
                complete(input.get(), null);
                return;
            } catch (ExecutionException e) {
                cause = e.getCause();
            } catch (Throwable t) {
                cause = t;
            }
            if (!type.isInstance(cause)) {
                complete(null, cause);
                return;
            }
            Throwable caught = cause;
            executor.execute(() -> completeWith(fn, caught));
        }, Runnable::run);
    }
}
