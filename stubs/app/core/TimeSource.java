// Stand-in for the ads SDK's clock.
package app.core;

public final class TimeSource {
}
