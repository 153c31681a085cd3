// Stand-in for the ads SDK's request queue (merged: kind picks the part).
package app.core;

public class RequestQueue {
    public final int kind;

    public RequestQueue(int kind) {
        this.kind = kind;
    }
}
