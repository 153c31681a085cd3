// Stand-in for the ads SDK's latency trace: start and end times of one traced call.
package app.core;

import android.os.SystemClock;

public final class LatencyTrace implements Runnable {
    public final int id;
    public final long start = SystemClock.elapsedRealtime();
    public long end;

    public LatencyTrace(int id) {
        this.id = id;
    }

    /** Marks the end of the traced call. */
    @Override
    public void run() {
        end = SystemClock.elapsedRealtime();
    }
}
