// Stand-in for the ads SDK's asset store.
package app.core;

public interface AssetStore {
}
