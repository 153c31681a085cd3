// Stand-in for the ads SDK's report event: the params of one report.
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class ReportEvent {
    public final EventReporter reporter;
    public final ConcurrentHashMap params = new ConcurrentHashMap();

    public ReportEvent(EventReporter reporter) {
        this.reporter = reporter;
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    /** Hands the params to ParamLogTask (log and upload) on the reporter's executor. */
    public void report() {
        reporter.sink.execute(new ParamLogTask(new EventBuilder(reporter, 0, params), 2));
    }
}
