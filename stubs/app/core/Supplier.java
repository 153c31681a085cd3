// Stand-in for the dependency-injection factory interface (a provider that builds).
package app.core;

public interface Supplier extends Provider2 {
}
