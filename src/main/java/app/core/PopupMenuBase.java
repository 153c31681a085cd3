/*
 * Keeps a popup's fixed inputs (style, context, menu, overflow flag) and its mutable anchor,
 * gravity, callback and shown popup.
 */
package app.core;

import android.content.Context;
import android.view.View;

/**
 * Holds what a menu popup is built from; popup is the shown popup, if any.
 */
public class PopupMenuBase {
    public final int popupStyleAttr;
    public final Context context;
    public final Object menu;
    public final boolean overflowOnly;
    public View anchorView;
    public int gravity;
    public PresenterCallback presenterCallback;
    public PopupController popup;

    public PopupMenuBase(int popupStyleAttr, Context context, View anchorView, Object menu, boolean overflowOnly) {
        this.popupStyleAttr = popupStyleAttr;
        this.context = context;
        this.anchorView = anchorView;
        this.menu = menu;
        this.overflowOnly = overflowOnly;
    }

    public void dismiss() {
        // A null or already hidden popup is left alone, so dismiss may be called at any time.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
