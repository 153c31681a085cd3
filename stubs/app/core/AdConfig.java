// Stand-in for the ads SDK's per-source ad config.
package app.core;

public final class AdConfig {
    public Object info;
    public Reward rewardConfig;
    public AdListener listener;
}
