/*
 * Collects per-adapter status lines, kept in name order, along with a monotonic start time.
 */
package app.core;

import android.os.SystemClock;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

/** Tracks one initialization: its start, completion, per-adapter statuses and result. */
public final class InitializationTracker {
    public boolean completed;
    public final long startTime = SystemClock.elapsedRealtime();
    public final Executor executor;
    public final RequestFuture result = new RequestFuture();
    public final Map<String, String> statuses = new TreeMap<>();

    public InitializationTracker(Executor executor) {
        this.executor = executor;
    }

    public synchronized void recordStatus(String name, int latencyMs, String description, boolean ready) {
        // For example, ("x", 12, "ok", true) stores "READY 12ms ok". A repeated name overwrites
        // its line, and synchronized keeps concurrent reports from corrupting the TreeMap.
        statuses.put(name, (ready ? "READY" : "NOT_READY") + " " + latencyMs + "ms " + description);
    }
}
