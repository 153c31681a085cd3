package app.core;

/** The menu item a MenuItemView shows. */
public class MenuItemData {
}
