// Stand-in for the ads SDK's crypto helper (merged: kind picks the part).
package app.core;

public class CryptoHelper {
    public final int kind;

    public CryptoHelper(int kind) {
        this.kind = kind;
    }
}
