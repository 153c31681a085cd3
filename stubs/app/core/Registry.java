// Stand-in for the ads SDK's registry.
package app.core;

public interface Registry {
}
