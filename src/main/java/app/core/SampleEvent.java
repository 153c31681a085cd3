/*
 * Immutable record pairing an EventInfo with an index and a start time and end time.
 */
package app.core;

public final class SampleEvent {
    public final EventInfo request;
    public final int index;
    public final long startTime;
    public final long endTime;

    public SampleEvent(EventInfo request, int index, long startTime, long endTime) {
        this.request = request;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
