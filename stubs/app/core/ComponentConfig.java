// Stand-in for the ads SDK's component config.
package app.core;

public interface ComponentConfig {
}
