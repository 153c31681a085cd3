// Stand-in for the ads SDK's signal collector that runs on an executor.
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ExecutorWorker {
    public final Context context;
    public final Executor executor;
    public final CollectorSettings settings;
    public final int kind;

    public ExecutorWorker(Context context, Executor executor, CollectorSettings settings, int kind) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
        this.kind = kind;
    }
}
