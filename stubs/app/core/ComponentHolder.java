// Stand-in for the ads SDK's merged component holder: kind names the component, payload holds it.
package app.core;

public class ComponentHolder {
    public final int kind;
    public Object payload;

    public ComponentHolder(int kind) {
        this.kind = kind;
    }

    /** The config holder kept here, made on first use. */
    public synchronized ConfigHolder getHolder() {
        if (payload == null) payload = new ConfigHolder();
        return (ConfigHolder) payload;
    }
}
