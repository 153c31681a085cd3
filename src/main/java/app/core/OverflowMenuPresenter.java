/*
 * Holds a menu, its view, the overflow button, a callback and two popup helpers, all mutable.
 */
package app.core;

import android.view.View;

public final class OverflowMenuPresenter {
    public Presenter menu;
    public Object menuView;
    public View overflowButton;
    public PresenterCallback popupCallback;
    public OverflowPopupHelper overflowPopup;
    public OverflowPopupHelper actionButtonPopup;
}
