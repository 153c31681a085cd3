// Stand-in for the ads SDK's push client (merged: kind picks the part).
package app.core;

public class PushClient {
    public final int kind;

    public PushClient(int kind, byte unused) {
        this.kind = kind;
    }
}
