// Stand-in for the ads SDK's kind factory (merged: kind picks the part).
package app.core;

public class KindFactory {
    public final int kind;

    public KindFactory(int kind, byte unused) {
        this.kind = kind;
    }
}
