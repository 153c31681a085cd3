/*
 * Declares one callback told when a menu closes.
 */
package app.core;

public interface PresenterCallback {
    void onCloseMenu(Object menu, boolean allMenusAreClosing);
}
