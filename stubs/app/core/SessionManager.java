// Stand-in for the ads SDK's session manager (merged: kind picks the part).
package app.core;

public class SessionManager {
    public final int kind;

    public SessionManager(int kind) {
        this.kind = kind;
    }
}
