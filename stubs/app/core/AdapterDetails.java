// Stand-in for the ads SDK's adapter details.
package app.core;

public class AdapterDetails {
    public final VersionInfo sdkVersion;
    public final VersionInfo adapterVersion;
    public final boolean enabled;

    public AdapterDetails(VersionInfo sdkVersion, VersionInfo adapterVersion, boolean enabled) {
        this.sdkVersion = sdkVersion;
        this.adapterVersion = adapterVersion;
        this.enabled = enabled;
    }
}
