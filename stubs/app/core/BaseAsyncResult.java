// Stand-in for the futures library's base future implementation.
package app.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BaseAsyncResult extends FluentAsyncResult {
    public static BaseAsyncResult failed(Throwable t) {
        BaseAsyncResult out = new BaseAsyncResult();
        out.complete(null, t);
        return out;
    }

    /** Follows input, or fails with TimeoutException (and cancels input) once the time is up. */
    public static BaseAsyncResult withTimeout(AsyncResult input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        // Cancelling out leaves input running, unlike the library's withTimeout, which cancels
        // input too.
        BaseAsyncResult out = new BaseAsyncResult();
        out.follow(input);
        scheduler.schedule(() -> {
            if (out.complete(null, new TimeoutException())) input.cancel(true);
        }, time, unit);
        return out;
    }
}
