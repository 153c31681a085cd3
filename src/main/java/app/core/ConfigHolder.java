/*
 * Reads of the config take the lock, so they see the value last written while holding that same
 * lock.
 */
package app.core;

/** Holds the ad controller config under its lock, and the ad settings (ActionClickListener 11). */
public final class ConfigHolder {
    public final Object lock = new Object();
    public ControllerConfig config;
    public final DialogConfig settings = new DialogConfig();

    public ControllerConfig getConfig() {
        synchronized (lock) {
            return config;
        }
    }
}
