/*
 * Static helpers that each make a single call to an Android text API: viewing precomputed text as
 * a CharSequence, reading locale digit strings, getting a TextView's text metrics parameters, and
 * setting its first-baseline offset.
 */
package app.core;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextCompatHelper {
    /**
     * PrecomputedText already implements CharSequence, so this is only an upcast.
     */
    public static CharSequence asCharSequence(PrecomputedText precomputedText) {
        return precomputedText;
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    /**
     * height is passed to the TextView unchanged, with no checking here.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int height) {
        textView.setFirstBaselineToTopHeight(height);
    }
}
