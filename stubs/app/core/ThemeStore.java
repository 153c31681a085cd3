// Stand-in for the ads SDK's theme store (merged: kind picks the part).
package app.core;

public class ThemeStore {
    public final int kind;

    public ThemeStore(int kind) {
        this.kind = kind;
    }
}
