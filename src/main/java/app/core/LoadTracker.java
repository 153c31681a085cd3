/*
 * Records the load state of each source, keyed by AdSource in insertion order, and summarizes it
 * as a string. track adds a status-9 entry and listens for completion. markUpdated adds
 * Integer.MAX_VALUE entries that summarize skips. markCancelled sets status 8 unless forced. All
 * methods are synchronized, so entries is guarded by this object's lock.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LoadTracker {
  public final RequestFactory requestFactory;
  public final boolean experimentEnabled;
  public final TrackerListener listener;
  public final ConfigHolder2 store;
  public boolean forced;
  public long lastSyncTime;
  public long lastFlushTime;
  /**
   * Insertion order fixes the summary order; putting an existing key again replaces its value but
   * keeps its position.
   */
  public final LinkedHashMap entries;
  public final MetricsClock clock;

  public LoadTracker(
      ConfigHolder2 store, RequestFactory requestFactory,
      MetricsClock clock, TrackerListener listener) {
    this.entries = new LinkedHashMap();
    this.store = store;
    this.requestFactory = requestFactory;
    this.experimentEnabled = (Boolean) Settings.instance.flags.get(Flags.loadTrackingEnabled);
    this.clock = clock;
    this.listener = listener;
  }

  public final synchronized void track(ResponseBundle response, AdSource request, AsyncResult notifier, LoadCallback loader) {
    ServerInfo server = (ServerInfo) response.body.server;
    store.getClass();
    long start = SystemClock.elapsedRealtime();
    String key = request.sourceName;
    // Sources without a name are not tracked and get no completion listener.
    if (key == null) return;
    entries.put(request, new LoadEntry(key, request.sourceId, 9, 0L, null));
    LoadListener observer = new LoadListener(this, start, server, request, key, loader, response);
    ListeningExecutor executor = Defaults.callbackExecutor;
    // LoadListener runs on the callback executor when notifier completes; it receives the start
    // time from elapsedRealtime.
    notifier.addListener(new CallbackRunnable(notifier, 0, observer), executor);
  }

  public final synchronized String summarize() {
    ArrayList<String> details = new ArrayList<>();
    for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
      LoadEntry state = (LoadEntry) entry.getValue();
      // entries still marked with Integer.MAX_VALUE are left out of the summary
      if (state.status == Integer.MAX_VALUE) continue;
      details.add(state.toString());
    }
    // Included entries appear as their toString values joined by "_"; with none, the result is an
    // empty string.
    return TextUtils.join("_", details);
  }

  public final synchronized void markUpdated(List requests) {
    store.getClass();
    lastFlushTime = SystemClock.elapsedRealtime();
    for (AdSource request : (List<AdSource>) requests) {
      // Names that are null or empty are skipped, in line with track's null check.
      if (!TextUtils.isEmpty(request.sourceName)) {
        entries.put(request, new LoadEntry(request.sourceName, request.sourceId, Integer.MAX_VALUE, 0L, null));
      }
    }
  }

  public final synchronized void markCancelled(AdSource request) {
    LoadEntry requestState = (LoadEntry) entries.get(request);
    // Untracked sources are ignored, and a forced tracker keeps the existing status.
    if (requestState == null) return;
    if (!forced) {
      requestState.status = 8;
    }
  }
}
