/*
 * A checked exception whose mediaPeriod field is null when no period applies.
 */
package app.core;

/** A playback failure, with the media period it happened in when known. */
public final class PlaybackError extends Exception {
    public final MediaPeriodKey mediaPeriod;

    public PlaybackError(String message, MediaPeriodKey mediaPeriod) {
        super(message);
        this.mediaPeriod = mediaPeriod;
    }
}
