// Stand-in for the ads SDK's reference to a component holder.
package app.core;

public class ComponentRef {
    public final ComponentHolder holder;

    public ComponentRef(ComponentHolder holder) {
        this.holder = holder;
    }
}
