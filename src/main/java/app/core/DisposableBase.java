/*
 * Abstract base whose subclasses must define how they release what they hold.
 */
package app.core;

public abstract class DisposableBase {
    public abstract void dispose();
}
