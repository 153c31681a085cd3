/*
 * View whose getWindowSystemUiVisibility always reports 0, whatever the window's flags are;
 * otherwise it behaves as a plain View.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class ZeroUiVisibilityView extends View {
    @Override // android.view.View
    public final int getWindowSystemUiVisibility() {
        return 0;
    }

    public ZeroUiVisibilityView(Context context) {
        super(context);
    }
}
