// Stand-in for the ads SDK's ad metadata.
package app.core;

public final class AdMetadata {
}
