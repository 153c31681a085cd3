/*
 * Adds a presenter callback setter to the popup menu interface.
 */
package app.core;

public interface PopupController extends PopupMenuInterface {
    void setPresenterCallback(PresenterCallback callback);
}
