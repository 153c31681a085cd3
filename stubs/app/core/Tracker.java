// Stand-in for the ads SDK's ad event tracker.
package app.core;

public final class Tracker {
}
