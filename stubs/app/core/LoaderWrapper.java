// Stand-in for the ads SDK's holder of the current preloaded ad loader.
package app.core;

public final class LoaderWrapper {
    public LoaderSource current;

    public LoaderWrapper(LoaderSource current) {
        this.current = current;
    }
}
