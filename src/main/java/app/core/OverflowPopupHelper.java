/*
 * Popup helper with two modes sharing one dismiss: mode 1 shows the whole overflow menu and mode 0
 * shows a submenu. Both constructors copy the presenter's popup callback into this helper and into
 * any popup that already exists. dismiss clears the presenter field that points to this popup
 * before the base dismiss runs.
 */
package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import calling.themes.screens.R;

public final class OverflowPopupHelper extends PopupMenuBase {
    public final int mode;
    public final OverflowMenuPresenter menuPresenter;

    public OverflowPopupHelper(OverflowMenuPresenter presenter, Context context, Presenter menu, View anchor) {
        super(R.attr.actionOverflowMenuStyle, context, anchor, menu, true);
        this.mode = 1;
        this.menuPresenter = presenter;
        // Aligns the popup with the anchor's end edge.
        super.gravity = Gravity.END;
        // Copied both to the field and to a popup that is already built, so the callback reaches
        // it either way.
        PresenterCallback callback = presenter.popupCallback;
        super.presenterCallback = callback;
        PopupController popup = super.popup;
        if (popup != null) {
            popup.setPresenterCallback(callback);
        }
    }

    public OverflowPopupHelper(OverflowMenuPresenter presenter, Context context, SubMenuModel subMenu, View anchor) {
        super(R.attr.actionOverflowMenuStyle, context, anchor, subMenu, false);
        this.mode = 0;
        this.menuPresenter = presenter;
        // A submenu opened from an item that is not shown as an action button anchors on the
        // overflow button, or on the menu view when there is no overflow button.
        if (!subMenu.item.isActionButton()) {
            View overflowAnchor = presenter.overflowButton;
            if (overflowAnchor == null) {
                overflowAnchor = (View)presenter.menuView;
            }

            super.anchorView = overflowAnchor;
        }

        PresenterCallback callback = presenter.popupCallback;
        super.presenterCallback = callback;
        PopupController popup = super.popup;
        if (popup != null) {
            popup.setPresenterCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        switch (this.mode) {
            case 0:
                OverflowMenuPresenter presenter = this.menuPresenter;
                // For a submenu, only the presenter's reference is cleared and the parent menu
                // stays open.
                presenter.actionButtonPopup = null;
                super.dismiss();
                break;
            default:
                OverflowMenuPresenter owner = this.menuPresenter;
                Presenter menu = owner.menu;
                // Overflow mode also closes the whole menu, passing true, before clearing
                // overflowPopup.
                if (menu != null) {
                    menu.close(true);
                }

                owner.overflowPopup = null;
                super.dismiss();
                break;
        }
    }
}
