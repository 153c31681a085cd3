/*
 * Pairs a fetched typeface with its status; fetch leaves the typeface null whenever result is not
 * 0.
 */
package app.core;

import android.graphics.Typeface;

public final class FontResult {
    public final Typeface typeface;
    // 0 on success, otherwise a TypefaceCallback failure reason.
    public final int result;

    public FontResult(Typeface typeface, int result) {
        this.typeface = typeface;
        this.result = result;
    }
}
