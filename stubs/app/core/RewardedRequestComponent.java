// Stand-in for the ads SDK's per-request rewarded ad component: provides plain parts of its own (the request's are not kept) and builds its loader from them.
package app.core;

public final class RewardedRequestComponent {
    public final InstanceProvider signalsProvider = new InstanceProvider(new Signals()), bidderProvider = new InstanceProvider(new Bidder()),
            cacheProvider = new InstanceProvider(new Cache()), loaderProvider = new InstanceProvider(new Loader()),
            validatorProvider = new InstanceProvider(new Validator()), trackerProvider = new InstanceProvider(new Tracker()),
            policyProvider = new InstanceProvider(new Policy()), timerProvider = new InstanceProvider(new Timer()),
            configProvider = new InstanceProvider(null), rewardProvider = new InstanceProvider(new Reward(0));

    public RewardedRequestComponent(RootComponent root, RewardedComponent parent, RequestHolder request, FilteredSetQuery events) {
    }

    public Object build() {
        return loaderProvider.get();
    }
}
