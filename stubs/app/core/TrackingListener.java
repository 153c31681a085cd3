// Stand-in for the ads SDK's listener that reports to an event tracker.
package app.core;

public final class TrackingListener {
    public final EventTracker tracker;

    public TrackingListener(EventTracker tracker) {
        this.tracker = tracker;
    }
}
