package app.core;

/**
 * Joins strings with no separator between them.
 */
public final class Texts {
    public static String join(String... parts) {
        return String.join("", parts);
    }
}
