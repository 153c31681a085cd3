// Stand-in for the ads SDK's preloaded-ad source type.
package app.core;

public interface LoaderSource {
}
