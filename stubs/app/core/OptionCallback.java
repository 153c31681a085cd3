// Stand-in for the ads SDK's option callback.
package app.core;

public final class OptionCallback {
    public final OptionSet options;
    public final int kind;

    public OptionCallback(OptionSet options, int kind) {
        this.options = options;
        this.kind = kind;
    }
}
