/*
 * A view that is initialized with menu item data and hands it back.
 */
package app.core;

public interface MenuItemView {
    void initialize(MenuItemData data);

    MenuItemData getItemData();
}
