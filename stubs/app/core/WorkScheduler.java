// Stand-in for the ads SDK's work scheduler.
package app.core;

public interface WorkScheduler {
}
