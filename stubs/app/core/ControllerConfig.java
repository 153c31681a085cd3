// Stand-in for the ads SDK's preloading controller config.
package app.core;

public final class ControllerConfig {
    public boolean enabled;
}
