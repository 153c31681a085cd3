// Stand-in for the futures library's listening executor service.
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class ListeningExecutor implements Executor {
    public final Executor delegate;

    public ListeningExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }

    /**
     * Cancelling the result neither skips nor interrupts the task, unlike the library's decorated
     * executors.
     */
    public AsyncResult submit(Callable task) {
        SettableAsyncResult result = new SettableAsyncResult();
        execute(() -> {
            try {
                result.set(task.call());
            } catch (Throwable t) {
                result.setException(t);
            }
        });
        return result;
    }
}
