// Stand-in for the ads SDK's storage locator (merged: kind picks the part).
package app.core;

public class StorageLocator {
    public final int kind;

    public StorageLocator(int kind) {
        this.kind = kind;
    }
}
