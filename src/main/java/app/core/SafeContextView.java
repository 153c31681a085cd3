/*
 * An ad view that rejects a null context with the message "Context cannot be null".
 */
package app.core;

import android.content.Context;

public final class SafeContextView extends AdViewBase {

    public SafeContextView(Context context) {
        super(context);
        // Runs after super(context), which has already received the context.
        BaseUiElement.checkNotNull(context, "Context cannot be null");
    }

}
