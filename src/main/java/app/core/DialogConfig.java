/*
 * Holds one mutable flag, which is false until set.
 */
package app.core;

public final class DialogConfig {
    public boolean enabled;
}
