// Stand-in for the ads SDK's created preloading loader: its core stage and tracker.
package app.core;

public final class CreatedLoader {
    public final LoaderStage core;
    public final Tracker tracker;

    public CreatedLoader(LoaderStage core, Tracker tracker) {
        this.core = core;
        this.tracker = tracker;
    }
}
