// Stand-in for the ads SDK's listener that times events with a clock.
package app.core;

public final class TimedEventListener {
    public final TimeSource clock;

    public TimedEventListener(TimeSource clock) {
        this.clock = clock;
    }
}
