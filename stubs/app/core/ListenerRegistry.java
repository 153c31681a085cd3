// Stand-in for the ads SDK's listener registry.
package app.core;

public interface ListenerRegistry {
}
