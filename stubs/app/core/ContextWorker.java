// Stand-in for the ads SDK's signal worker that runs with a context and settings on an executor.
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextWorker {
    public final Context context;
    public final Object settings;
    public final Executor executor;
    public final int kind;

    public ContextWorker(Context context, Object settings, Executor executor, int kind) {
        this.context = context;
        this.settings = settings;
        this.executor = executor;
        this.kind = kind;
    }
}
