/*
 * Stamps events with elapsed realtime and fans them out: send records the time under the event id,
 * then applies the event to each listener.
 */
package app.core;

import android.os.SystemClock;
import android.util.SparseArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sends playback events to its listeners and keeps the time of the last event of each id. */
public final class PlaybackEventDispatcher {
    /**
     * Copy-on-write, so listeners may be added or removed during send without breaking the loop.
     */
    public final List<PlaybackListener> listeners = new CopyOnWriteArrayList<>();
    public final SparseArray<PlaybackEventTime> eventTimes = new SparseArray<>();

    public PlaybackEventTime eventTimeFor(MediaPeriodKey mediaPeriod) {
        return new PlaybackEventTime(SystemClock.elapsedRealtime(), mediaPeriod);
    }

    public PlaybackEventTime currentEventTime() {
        return eventTimeFor(null);
    }

    /** The event is handed each listener in turn. */
    public void send(PlaybackEventTime eventTime, int eventId, ValueConsumer event) {
        // put replaces any earlier entry, so only the latest time per id is kept.
        eventTimes.put(eventId, eventTime);
        for (PlaybackListener listener : listeners) {
            event.accept(listener);
        }
    }
}
