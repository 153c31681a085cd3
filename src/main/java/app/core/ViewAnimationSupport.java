package app.core;

import android.view.View;

public final class ViewAnimationSupport {
    // Once an insets animation has finished, the view takes its final insets again.
    public static void onAnimationFinished(View view) {
        view.requestApplyInsets();
    }
}
