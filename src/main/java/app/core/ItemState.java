/*
 * Plain mutable holder with no behaviour of its own. It groups a presenter and its manager, a
 * listener, two views, start and end coordinates, several flags and a saved Bundle, and other code
 * reads and writes these fields directly.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

public final class ItemState {
    public Presenter callback;
    public View contentView;
    public PresenterManager manager;
    public boolean paused;
    public boolean ready;
    public ConfigHolder config;
    public boolean locked;
    public int startX;
    public int startY;
    public boolean enabled;
    public ActionListener listener;
    public int endX;
    public int endY;
    public View anchorView;
    public Bundle savedState;
    public boolean dirty;
}
