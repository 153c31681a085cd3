/*
 * Exposes one shared ThreadLocalHolder; the class cannot be instantiated.
 */
package app.core;

/** The per-thread secure random source. */
public final class RandomSource {
    public static final ThreadLocalHolder secureRandom = new ThreadLocalHolder();

    private RandomSource() {
    }
}
