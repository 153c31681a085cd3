// Stand-in for the ads SDK's telemetry sink.
package app.core;

public interface TelemetrySink {
}
