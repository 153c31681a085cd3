// Stand-in for the ads SDK's adapter status.
package app.core;

public class StatusInfo {
    public final String name;
    public final boolean ready;
    public final String description;
    public final int latency;

    public StatusInfo(String name, boolean ready, String description, int latency) {
        this.name = name;
        this.ready = ready;
        this.description = description;
        this.latency = latency;
    }
}
