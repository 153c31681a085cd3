// Stand-in for the ads SDK's fetch task: one transport call on the work executor.
package app.core;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class FetchTask implements Callable {
    public final Transport transport;
    public final int kind;
    public final FetchRequest request;

    public FetchTask(Transport transport, int kind, FetchRequest request) {
        this.transport = transport;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public Object call() throws ExecutionException {
        try {
            return transport.send(request);
        } catch (IOException e) {
            throw new ExecutionException(e);
        }
    }
}
