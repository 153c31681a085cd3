// Stand-in for the ads SDK's cache store.
package app.core;

public interface CacheStore {
}
