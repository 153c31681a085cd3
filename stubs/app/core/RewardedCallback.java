// Stand-in for the ads SDK's rewarded RTB load callback.
package app.core;

public final class RewardedCallback {
    public final LoadParams params;

    public RewardedCallback(LoadParams params) {
        this.params = params;
    }
}
