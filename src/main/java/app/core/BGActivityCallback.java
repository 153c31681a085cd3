/*
 * Implements HostCallback and keeps the BGActivity it was built for.
 */
package app.core;

import calling.themes.screens.activities.BGActivity;

public final class BGActivityCallback implements HostCallback {
    public final BGActivity activity;

    public BGActivityCallback(BGActivity activity) {
        this.activity = activity;
    }
}
