package app.core;

/** The call screen's back handler: back is ignored while a call is shown. */
public final class BackPressCallback extends BackCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void run() {
    }
}
