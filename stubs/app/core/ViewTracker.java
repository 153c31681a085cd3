// Stand-in for the ads SDK's view tracker.
package app.core;

public interface ViewTracker {
}
