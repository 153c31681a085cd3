// Stand-in for the ads SDK's loader stage; a stage bound to a slot keeps the inner stage's config.
package app.core;

public final class LoaderStage {
    public final Object config;
    public final LoaderStage inner;
    public final AdSlot slot;

    public LoaderStage(Object config) {
        this.config = config;
        this.inner = null;
        this.slot = null;
    }

    public LoaderStage(LoaderStage inner, AdSlot slot) {
        this.config = inner.config;
        this.inner = inner;
        this.slot = slot;
    }
}
