// Stand-in for the ads SDK's parts of a built RTB ad.
package app.core;

public class AdResult {
    public final Bidder bidder;
    public final Cache cache;
    public final Signals signals;
    public final Loader loader;
    public final Validator validator;
    public final Notifier notifier;
    public final Tracker tracker;
    public final Policy policy;
    public final Timer timer;
    public final Config config;

    public AdResult(Bidder bidder, Cache cache, Signals signals, Loader loader, Validator validator, Notifier notifier, Tracker tracker, Policy policy, Timer timer, Config config) {
        this.bidder = bidder;
        this.cache = cache;
        this.signals = signals;
        this.loader = loader;
        this.validator = validator;
        this.notifier = notifier;
        this.tracker = tracker;
        this.policy = policy;
        this.timer = timer;
        this.config = config;
    }
}
