/*
 * Holds playback event id constants in a class that cannot be instantiated.
 */
package app.core;

/** Playback event ids. */
public final class PlaybackEvents {
    public static final int playerErrorEvent = 10;

    private PlaybackEvents() {
    }
}
