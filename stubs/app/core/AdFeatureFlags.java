// Stand-in for the ads SDK's client-side feature flags.
package app.core;

public final class AdFeatureFlags {
    public static final Flags backgroundLoading = new Flags(false);
}
