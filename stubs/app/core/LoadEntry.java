// Stand-in for the ads SDK's per-source load state.
package app.core;

public final class LoadEntry {
    public final String name;
    public final String sourceId;
    public int status;
    public final long latency;
    public final String error;

    public LoadEntry(String name, String sourceId, int status, long latency, String error) {
        this.name = name;
        this.sourceId = sourceId;
        this.status = status;
        this.latency = latency;
        this.error = error;
    }

    @Override
    public String toString() {
        return name + "." + status + "." + latency;
    }
}
