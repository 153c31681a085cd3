// Stand-in for the ads SDK's ad response cache.
package app.core;

public final class Cache {
}
