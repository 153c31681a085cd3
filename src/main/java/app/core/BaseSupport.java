/*
 * Argument check that throws an IllegalArgumentException with no message when the condition is
 * false.
 */
package app.core;

public abstract class BaseSupport {
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
