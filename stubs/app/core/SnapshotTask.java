// Stand-in for the ads SDK's deferred snapshot: fills the builder from its source.
package app.core;

public final class SnapshotTask implements Runnable {
    public final JsonSnapshotBuilder builder;
    public final int kind;

    public SnapshotTask(JsonSnapshotBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void run() {
        builder.addItems(builder.source.getStatuses());
    }
}
