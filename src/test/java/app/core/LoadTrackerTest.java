/*
 * Tests LoadTracker, which keeps one entry per tracked AdSource, builds a summary string from the
 * entries still live and updates an entry's status when its load completes or is cancelled.
 * Entries are added through track, and markUpdated and markCancelled then act on the map keyed by
 * source.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadTrackerTest {
    /**
     * Each test gets a fresh tracker with the shared config instance and no other collaborators.
     */
    final LoadTracker tracker = new LoadTracker(ConfigHolder2.INSTANCE, null, null, null);
    final AdSource a = new AdSource(null, "a", "1"), b = new AdSource(null, "b", "2");

    /**
     * Each call wraps a new ResponseBundle, so entries differ only by source and notifier.
     */
    void track(AdSource source, AsyncResult notifier) {
        tracker.track(new ResponseBundle(new ResponseInfo()), source, notifier, null);
    }

    @Test
    public void summarizesOnlyLiveEntries() {
        track(a, new SettableAsyncResult());
        track(b, new SettableAsyncResult());
        // A source with a null name is tracked but left out of the summary, which joins "name.9.0"
        // parts with "_".
        track(new AdSource(null, null, "3"), new SettableAsyncResult());
        assertEquals("a.9.0_b.9.0", tracker.summarize());

        // markUpdated drops the given sources from the summary one call at a time, until it is
        // empty.
        tracker.markUpdated(List.of(a));
        assertEquals("b.9.0", tracker.summarize());
        tracker.markUpdated(List.of(b));
        assertEquals("", tracker.summarize());
    }

    @Test
    public void completionAndCancelUpdateTheEntry() {
        SettableAsyncResult loaded = new SettableAsyncResult();
        track(a, loaded);
        // Completing the notifier sets the entry's status to 0.
        loaded.set("ad");
        assertEquals(0, ((LoadEntry) tracker.entries.get(a)).status);

        track(b, new SettableAsyncResult());
        // With forced set, a cancel records status 9; without it, status 8.
        tracker.forced = true;
        tracker.markCancelled(b);
        assertEquals(9, ((LoadEntry) tracker.entries.get(b)).status);
        tracker.forced = false;
        tracker.markCancelled(b);
        assertEquals(8, ((LoadEntry) tracker.entries.get(b)).status);
        // Cancelling a source that was never tracked adds no entry.
        tracker.markCancelled(new AdSource(null, "x", "4"));
        assertEquals(2, tracker.entries.size());
    }
}
