// Stand-in for the ads SDK's per-request app-open ad component: provides plain parts of its own (the request's are not kept) and builds its loader from them.
package app.core;

public final class AppOpenRequestComponent {
    public final InstanceProvider signalsProvider = new InstanceProvider(new Signals()), bidderProvider = new InstanceProvider(new Bidder()),
            cacheProvider = new InstanceProvider(new Cache()), loaderProvider = new InstanceProvider(new Loader()),
            validatorProvider = new InstanceProvider(new Validator()), trackerProvider = new InstanceProvider(new Tracker()),
            policyProvider = new InstanceProvider(new Policy()), timerProvider = new InstanceProvider(new Timer()),
            configProvider = new InstanceProvider(null);

    public AppOpenRequestComponent(RootComponent root, AppOpenComponent parent, RequestHolder request, EventBuilder events, AdFormatHolder format) {
    }

    public Object build() {
        return loaderProvider.get();
    }
}
