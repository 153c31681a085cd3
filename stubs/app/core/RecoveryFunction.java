// Stand-in for the ads SDK's fetch recovery: a failed fetch is tried once more, a blocked key is not.
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.function.Function;

public final class RecoveryFunction implements Function {
    public final Transport transport;
    public final FetchRequest request;
    public final int callingUid;
    public final int kind;

    public RecoveryFunction(Transport transport, FetchRequest request, int callingUid, int kind) {
        this.transport = transport;
        this.request = request;
        this.callingUid = callingUid;
        this.kind = kind;
    }

    @Override
    public Object apply(Object failure) {
        if (((FetchException) failure).code == 1) return BaseAsyncResult.failed((FetchException) failure);
        AsyncResult retry = ((ListeningExecutor) transport.workExecutor).submit(new FetchTask(transport, 7, request));
        return new CatchingAsyncResult(retry, ExecutionException.class, new FallbackFunction(3), Runnable::run);
    }
}
