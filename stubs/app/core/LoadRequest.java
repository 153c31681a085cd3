// Stand-in for the ads SDK's ad request, built from its builder.
package app.core;

public final class LoadRequest {
    public final Variant builder;

    public LoadRequest(Variant builder) {
        this.builder = builder;
    }
}
