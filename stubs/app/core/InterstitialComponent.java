// Stand-in for the ads SDK's interstitial ad injection component.
package app.core;

public final class InterstitialComponent {
    public final RootComponent root;
    public final InterstitialComponent component = this;
    public final InstanceProvider notifierProvider = new InstanceProvider(new Notifier());

    public InterstitialComponent(RootComponent root) {
        this.root = root;
    }
}
