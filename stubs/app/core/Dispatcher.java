// Stand-in for the ads SDK's dispatcher (merged: kind picks the part).
package app.core;

public class Dispatcher {
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }
}
