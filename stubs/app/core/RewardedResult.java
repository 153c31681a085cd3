// Stand-in for the ads SDK's parts of a built rewarded RTB ad.
package app.core;

public final class RewardedResult extends AdResult {
    public final Reward reward;

    public RewardedResult(Bidder bidder, Cache cache, Signals signals, Loader loader, Validator validator, Config config, Notifier notifier, Policy policy, Tracker tracker, Reward reward, Timer timer) {
        super(bidder, cache, signals, loader, validator, notifier, tracker, policy, timer, config);
        this.reward = reward;
    }
}
