// Stand-in for the ads SDK's loader config.
package app.core;

public final class LoaderConfig {
    public final String adUnitId;

    public LoaderConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
