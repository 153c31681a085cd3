// Stand-in for the ads SDK's tracker listener.
package app.core;

public interface TrackerListener {
}
