/*
 * Declares the one callback that receives playback errors.
 */
package app.core;

/** Told of playback errors. */
public interface PlaybackListener {
    void onError(PlaybackError error);
}
