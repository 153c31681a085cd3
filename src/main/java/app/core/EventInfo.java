/*
 * Ties an event to the PeriodKey it belongs to, fixed at construction.
 */
package app.core;

public final class EventInfo {
    public final PeriodKey period;

    public EventInfo(PeriodKey period) {
        this.period = period;
    }
}
