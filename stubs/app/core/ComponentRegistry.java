// Stand-in for the ads SDK's component registry.
package app.core;

public interface ComponentRegistry {
}
