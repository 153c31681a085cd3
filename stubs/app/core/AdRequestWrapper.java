// Stand-in for the ads SDK's AdRequest, which wraps its request data.
package app.core;

public final class AdRequestWrapper {
    public final AdRequestData data;

    public AdRequestWrapper(AdRequestData data) {
        this.data = data;
    }
}
