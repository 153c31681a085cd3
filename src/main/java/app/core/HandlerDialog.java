/*
 * Shows a titled dialog with a single button and a main-thread handler. Message 1 carrying a
 * Dialog as obj dismisses that dialog.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

/** A dialog whose button posts message 1 (dismiss) to its handler (ActionClickListener 2). */
public final class HandlerDialog extends Dialog {
    public final Button button;
    public final Object payload = this;
    /**
     * Built on the main looper, so the dismiss always runs on the UI thread, whichever thread
     * sends the message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handle);

    public HandlerDialog(Context context, CharSequence message, CharSequence buttonText) {
        super(context);
        setTitle(message);
        button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(new ActionClickListener(this, 2));
        setContentView(button);
    }

    private boolean handle(Message message) {
        if (message.what == 1) {
            ((Dialog) message.obj).dismiss();
        }
        // Returning true marks every message as handled, including those other than 1.
        return true;
    }
}
