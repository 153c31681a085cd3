// Stand-in for the ads SDK's config snapshot.
package app.core;

public final class ConfigSnapshot {
}
