// Stand-in for the ads SDK's listener that reports to an event reporter.
package app.core;

public final class ReportingListener {
    public final EventReporter reporter;

    public ReportingListener(EventReporter reporter) {
        this.reporter = reporter;
    }
}
