// Stand-in for the ads SDK's load observer: when a tracked load ends, its entry gets status 0 (loaded) or 1 (failed) and the latency.
package app.core;

import android.os.SystemClock;

public final class LoadListener implements CallbackRunnable.Callback {
    public final LoadTracker tracker;
    public final long start;
    public final AdSource request;
    public final String key;

    public LoadListener(LoadTracker tracker, long start, ServerInfo server, AdSource request, String key, LoadCallback loader, ResponseBundle response) {
        this.tracker = tracker;
        this.start = start;
        this.request = request;
        this.key = key;
    }

    public void onSuccess(Object result) {
        finish(0, null);
    }

    public void onFailure(Throwable error) {
        finish(1, error.getMessage());
    }

    private void finish(int status, String error) {
        synchronized (tracker) {
            tracker.entries.put(request, new LoadEntry(key, request.sourceId, status, SystemClock.elapsedRealtime() - start, error));
        }
    }
}
