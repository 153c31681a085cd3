/*
 * Runnable that passes an EventBuilder's parameter map to the reporter's EventConfig, choosing the
 * action by the kind fixed at construction. Kind 0 calls report with false and kind 1 with true.
 * Any other kind adds defaults to the map, formats and logs it, and queues a LogUploadTask on the
 * config's executor when either the remote flag or the config's own upload setting allows it. The
 * builder's target must be an EventReporter and its value a ConcurrentHashMap, or the casts throw
 * ClassCastException.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class ParamLogTask implements Runnable {
    public final int kind;
    public final EventBuilder builder;

    @Override
    public final void run() {
        // Kinds 0 and 1 differ only in the boolean passed to report; every other value, including
        // negatives, takes the logging and upload branch.
        switch (this.kind) {
            case 0: {
                EventBuilder eventBuilder = this.builder;
                EventReporter reporter = (EventReporter) eventBuilder.target;
                ConcurrentHashMap<String, String> params = (ConcurrentHashMap) eventBuilder.value;
                EventConfig eventConfig = reporter.config;
                eventConfig.report(params, false);
                break;
            }
            case 1: {
                EventBuilder eventBuilder = this.builder;
                EventReporter reporter = (EventReporter) eventBuilder.target;
                ConcurrentHashMap<String, String> params = (ConcurrentHashMap) eventBuilder.value;
                EventConfig eventConfig = reporter.config;
                eventConfig.report(params, true);
                break;
            }
            default: {
                EventBuilder eventBuilder = this.builder;
                EventReporter reporter = (EventReporter) eventBuilder.target;
                ConcurrentHashMap<String, String> paramMap = (ConcurrentHashMap) eventBuilder.value;
                EventConfig eventConfig = reporter.config;
                // An empty map returns before defaults are added, so nothing is formatted, logged
                // or uploaded; only a warning is written.
                if (!paramMap.isEmpty()) {
                    // Defaults are merged into the shared map before formatting, so the logged
                    // message and the uploaded message both include them.
                    eventConfig.addDefaults(paramMap);
                    String message = eventConfig.formatter.format(paramMap);
                    DebugLog.debug(message);
                    // Upload only when the remote flag or the local setting allows it.
                    if (!((Boolean) Settings.instance.store.get(Flags.paramUploadEnabled)).booleanValue() && !eventConfig.uploadEnabled) {
                        return;
                    }
                    // The upload runs later on the config's executor rather than on this thread,
                    // so run returns without waiting for it.
                    eventConfig.executor.execute(new LogUploadTask(eventConfig, message, 1));
                    return;
                }
                DebugLog.warn("Empty paramMap.");
                break;
            }
        }
    }

    public ParamLogTask(EventBuilder eventBuilder, int kind) {
        this.kind = kind;
        this.builder = eventBuilder;
    }
}
