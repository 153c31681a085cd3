// Stand-in for the ads SDK's ad format holder.
package app.core;

public final class AdFormatHolder {
    public final int format;
    public final int kind;

    public AdFormatHolder(int format, int kind) {
        this.format = format;
        this.kind = kind;
    }
}
