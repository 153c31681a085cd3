package app.core;

import androidx.activity.OnBackPressedCallback;

/** The call screen's back handler: back is ignored while a call is shown. */
public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
