// Stand-in for the ads SDK's signal worker options.
package app.core;

public final class WorkerOptions {
}
