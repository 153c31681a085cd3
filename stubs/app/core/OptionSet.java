// Stand-in for the ads SDK's option value.
package app.core;

public final class OptionSet {
    public final int kind;
    public final boolean value;

    public OptionSet(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }
}
