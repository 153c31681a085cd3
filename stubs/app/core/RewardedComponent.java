// Stand-in for the ads SDK's rewarded ad injection component.
package app.core;

public final class RewardedComponent {
    public final RootComponent root;
    public final RewardedComponent component = this;
    public final InstanceProvider notifierProvider = new InstanceProvider(new Notifier());

    public RewardedComponent(RootComponent root) {
        this.root = root;
    }
}
