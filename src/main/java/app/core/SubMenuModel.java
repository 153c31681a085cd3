package app.core;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Wraps one menu item so it can be passed around as a single value.
 */
public final class SubMenuModel {
    public final MenuItemImpl item;

    public SubMenuModel(MenuItemImpl item) {
        this.item = item;
    }
}
