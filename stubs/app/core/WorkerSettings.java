// Stand-in for the ads SDK's signal worker settings.
package app.core;

public final class WorkerSettings {
}
