/*
 * Holds one playback error, fixed at construction.
 */
package app.core;

/** Holds the player error to report. */
public final class ErrorEventHolder {
    public final PlaybackError error;

    public ErrorEventHolder(PlaybackError error) {
        this.error = error;
    }
}
