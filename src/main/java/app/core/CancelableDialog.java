/*
 * Bottom sheet dialog that keeps copies of its cancelable and cancel-on-touch-outside settings in
 * fields. The click listener set on the sheet's outside area reads them to decide whether an
 * outside tap cancels the dialog.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet dialog whose touch-outside area cancels it only when cancelable and set to close on
 * an outside touch (ActionClickListener 3).
 */
public class CancelableDialog extends BottomSheetDialog {
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    /**
     * Becomes true once setCanceledOnTouchOutside is called, which tells an explicit choice apart
     * from the default.
     */
    public boolean cancelOnTouchInit;
    public DialogConfig config;

    public CancelableDialog(Context context, int theme) {
        super(context, theme);
    }

    public void initConfig() {
        config = new DialogConfig();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // This must come after super.setContentView, because the touch-outside view only exists
        // once the sheet's layout is in place; it replaces any listener already on that view.
        findViewById(com.google.android.material.R.id.touch_outside).setOnClickListener(new ActionClickListener(this, 3));
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        cancelOnTouchOutside = cancel;
        cancelOnTouchInit = true;
    }
}
