// Stand-in for the ads SDK's interstitial RTB load callback.
package app.core;

public final class InterstitialCallback {
    public final LoadParams params;

    public InterstitialCallback(LoadParams params) {
        this.params = params;
    }
}
