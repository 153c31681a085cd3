// Stand-in for the ads SDK's set resolver.
package app.core;

public interface Resolver {
}
