// Stand-in for the ads SDK's ad source (mediation network) config.
package app.core;

public final class AdSource {
    public final Object config;
    public final String sourceName;
    public final String sourceId;

    public AdSource(Object config, String sourceName, String sourceId) {
        this.config = config;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
    }
}
