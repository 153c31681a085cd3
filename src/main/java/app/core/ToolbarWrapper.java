/*
 * Plain holder of a toolbar, its title, its window callback and a menu-prepared flag.
 */
package app.core;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** The toolbar state ClickAction 10 reads: the toolbar, its title and the window callback. */
public final class ToolbarWrapper {
    public Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;
}
