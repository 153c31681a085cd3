/*
 * Static helper for finding the text classifier that applies to a TextView.
 */
package app.core;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public abstract class TextClassifierHelper {
    public static TextClassifier getTextClassifier(TextView view) {
        TextClassificationManager manager = view.getContext().getSystemService(TextClassificationManager.class);
        // Falls back to TextClassifier.NO_OP when the system returns no TextClassificationManager.
        return manager != null ? manager.getTextClassifier() : TextClassifier.NO_OP;
    }
}
