/*
 * Declares a single close call for menus.
 */
package app.core;

/** A menu that its overflow popup can close. */
public interface Presenter {
    void close(boolean allMenus);
}
