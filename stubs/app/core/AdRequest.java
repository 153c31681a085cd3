// Stand-in for the ads SDK's ad request of one ad source.
package app.core;

public final class AdRequest {
    public final AdSource source;

    public AdRequest(AdSource source) {
        this.source = source;
    }
}
