// Stand-in for the ads SDK's app-open ad injection component.
package app.core;

public final class AppOpenComponent {
    public final RootComponent root;
    public final AppOpenComponent component = this;
    public final InstanceProvider notifierProvider = new InstanceProvider(new Notifier());

    public AppOpenComponent(RootComponent root) {
        this.root = root;
    }
}
