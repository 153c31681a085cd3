/*
 * Records signal flags in a Bundle: each mark method stores 1, 2 or 3 under its key, replacing any
 * earlier value, while event, start and stop calls do nothing.
 */
package app.core;

import android.os.Bundle;

public final class SignalBundle implements SignalListener {
    @Override
    public final void onEvent(String event) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    public final Bundle bundle = new Bundle();

    /**
     * The mark methods synchronize on this instance so concurrent marks do not interleave writes
     * to the Bundle.
     */
    @Override
    public final synchronized void markFlagOne(String key) {
        this.bundle.putInt(key, 1);
    }

    @Override
    public final synchronized void markFlagTwo(String key) {
        this.bundle.putInt(key, 2);
    }

    @Override
    public final synchronized void markFlagThree(String key, String detail) {
        this.bundle.putInt(key, 3);
    }
}
