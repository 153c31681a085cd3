// Stand-in for the ads SDK's ad load callback base class.
package app.core;

public abstract class AbstractAdListener {
    public final int kind;

    public AbstractAdListener(int kind) {
        this.kind = kind;
    }

    public abstract void onAdFailed(LoadError error);

    public abstract void onAdLoaded(Object ad);
}
