// Stand-in for the ads SDK's metrics clock.
package app.core;

public interface MetricsClock {
}
