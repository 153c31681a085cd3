// Stand-in for the ads SDK's notification hub (merged: kind picks the part).
package app.core;

public class NotificationHub {
    public final int kind;

    public NotificationHub(int kind) {
        this.kind = kind;
    }
}
