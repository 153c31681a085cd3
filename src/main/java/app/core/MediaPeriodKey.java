/*
 * Wraps an opaque period uid; equality is by identity, since equals is not overridden.
 */
package app.core;

/** Identifies a media period of the playlist. */
public final class MediaPeriodKey {
    public final Object periodUid;

    public MediaPeriodKey(Object periodUid) {
        this.periodUid = periodUid;
    }
}
