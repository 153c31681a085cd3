/*
 * Turns the passed value into a zero-based ordinal; for example, 3 gives 2.
 */
package app.core;

public final class EnumOrdinals {
    // Enum values are passed as ordinal + 1.
    public static int ordinal(int value) {
        return value - 1;
    }
}
