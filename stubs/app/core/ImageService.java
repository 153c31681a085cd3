// Stand-in for the ads SDK's image service (merged: kind picks the part).
package app.core;

public class ImageService {
    public final int kind;
    public long lastTimestamp;

    public ImageService(int kind) {
        this.kind = kind;
    }
}
