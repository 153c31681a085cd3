/*
 * Builds report events that start with a copy of the configured base parameters. It also sends a
 * "pecr" action event when the flag allows it.
 */
package app.core;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class EventReporter {
  public final HashMap params;
  public final Executor2 sink;
  public final EventConfig config;

  public EventReporter(EventConfig config, Executor2 sink) {
    this.config = config;
    // Copying keeps later changes to params away from config.baseParams.
    this.params = new HashMap(config.baseParams);
    this.sink = sink;
  }

  public final ReportEvent createEvent() {
    ReportEvent event = new ReportEvent(this);
    ((ConcurrentHashMap) event.params).putAll(params);
    return event;
  }

  public final void logPecrEvent() {
    if ((Boolean) Settings.instance.flags.get(Flags.pecrReportingEnabled)) {
      ReportEvent event = createEvent();
      event.put("action", "pecr");
      event.report();
    }
  }
}
