// Stand-in for the ads SDK's reward config of a rewarded ad.
package app.core;

public final class Reward {
    public final int rewardType;

    public Reward(int rewardType) {
        this.rewardType = rewardType;
    }
}
