// Stand-in for the ads SDK's session snapshot.
package app.core;

public final class Snapshot {
    public final Session2 session;
    public final long maxAge;
    public final ConfigHolder2 config;
    public final AdSlot slot;
    public final EventReporter reporter;

    public Snapshot(Session2 session, long maxAge, ConfigHolder2 config, AdSlot slot, EventReporter reporter) {
        this.session = session;
        this.maxAge = maxAge;
        this.config = config;
        this.slot = slot;
        this.reporter = reporter;
    }
}
