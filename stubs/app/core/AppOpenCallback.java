// Stand-in for the ads SDK's app-open RTB load callback.
package app.core;

public final class AppOpenCallback {
    public final LoadParams params;

    public AppOpenCallback(LoadParams params) {
        this.params = params;
    }
}
