/*
 * Keeps, for each event code, the EventInfo last sent with it, and passes each event to an
 * optional listener. createEvent only builds an info; nothing is recorded until sendEvent runs.
 */
package app.core;

import android.util.SparseArray;

public final class EventCollector {
    public final ValueHolder tracker = new ValueHolder(0);
    // The last event info sent under each event code.
    public final SparseArray eventInfos = new SparseArray();
    public ObjectConsumer listener;

    public EventInfo createEvent(PeriodKey period) {
        return new EventInfo(period);
    }

    public void sendEvent(EventInfo info, int code, Object event) {
        // The info is stored even when no listener is set, and it replaces any earlier info sent
        // under the same code.
        eventInfos.put(code, info);
        if (listener != null) {
            listener.accept(event);
        }
    }
}
