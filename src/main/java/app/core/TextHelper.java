package app.core;

import java.util.Locale;

/**
 * Lowercases text without depending on the device's locale rules.
 */
public final class TextHelper {
    public static String toLowerCase(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}
