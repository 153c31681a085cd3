// Stand-in for the ads SDK's event tracker.
package app.core;

public final class EventTracker {
}
