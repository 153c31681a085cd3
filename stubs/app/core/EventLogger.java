// Stand-in for the ads SDK's event logger.
package app.core;

public interface EventLogger {
    void log(LatencyTrace trace, boolean success);
}
