/*
 * Runnable that sends a sample event for one index and time range through the host's event
 * collector. The event is tagged with the last period the collector's tracker holds.
 */
package app.core;

import java.util.NoSuchElementException;

public final class LastItemNotifier implements Runnable {
    public final int index;
    public final long startTime;
    public final long endTime;
    public final EventSource host;

    public LastItemNotifier(EventSource host, int index, long startTime, long endTime) {
        this.host = host;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        EventSource host = this.host;
        EventCollector collector = host.collector;
        ValueHolder tracker = collector.tracker;
        PeriodKey lastPeriod;
        // When nothing is tracked, the event is built for a null period.
        if (((ItemList) tracker.data).isEmpty()) {
            lastPeriod = null;
        } else {
            // Take the last tracked entry
            ItemList items = (ItemList) tracker.data;
            Object last;
            if (items != null) {
                if (items.isEmpty()) {
                    throw new NoSuchElementException();
                }
                // Reads the element at size - 1; with three entries, that is the one at index 2.
                last = items.get(items.size() - 1);
            } else {
                ItemListIterator iterator = items.listIterator(0);
                do {
                    last = iterator.next();
                } while (iterator.hasNext());
            }
            lastPeriod = (PeriodKey) last;
        }
        // The event is created from that period and then sent with a SampleEvent carrying this
        // runnable's index, start time and end time.
        EventInfo request = collector.createEvent(lastPeriod);
        collector.sendEvent(request, 1006, new SampleEvent(request, index, startTime, endTime));
    }
}
