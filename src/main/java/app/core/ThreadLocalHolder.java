/*
 * Gives each thread its own SecureRandom, created the first time that thread reads the value.
 */
package app.core;

import java.security.SecureRandom;

/** One SecureRandom per thread. */
public final class ThreadLocalHolder extends ThreadLocal<Object> {
    @Override
    protected Object initialValue() {
        // Typed as Object, so callers must cast the result.
        return new SecureRandom();
    }
}
