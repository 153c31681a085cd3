/*
 * Immutable pair of a timestamp and an optional media period; PlaybackEventDispatcher takes the
 * timestamp from SystemClock.elapsedRealtime.
 */
package app.core;

/** When an event happened and in which media period (null: none). */
public final class PlaybackEventTime {
    public final long realtimeMs;
    public final MediaPeriodKey mediaPeriod;

    public PlaybackEventTime(long realtimeMs, MediaPeriodKey mediaPeriod) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriod = mediaPeriod;
    }
}
