/*
 * Timer task with two modes set by the constructor. Mode 0 dismisses an alert dialog, cancels its
 * timer and then notifies an optional listener. Mode 1 removes the "omidJsSessionService" web
 * message listener from the session's WebView. It then posts a SessionRunnable for the session
 * listener to the main handler and cancels the timer.
 */
package app.core;

import android.app.AlertDialog;
import android.os.Handler;
import android.webkit.WebView;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public final class DismissTimerTask extends TimerTask {
  public final Object callback;
  public final Object owner;
  public final int kind;
  public final Timer timer;

  public DismissTimerTask(AlertDialog dialog, Timer timer, DismissListener dismissListener) {
    kind = 0;
    owner = dialog;
    this.timer = timer;
    callback = dismissListener;
  }

  public DismissTimerTask(WebViewSession owner, SessionHandle callback, Timer timer) {
    kind = 1;
    this.callback = callback;
    this.timer = timer;
    this.owner = owner;
  }

  @Override
  public void run() {
    Timer timer = this.timer;
    Object callback = this.callback;
    Object owner = this.owner;
    switch (this.kind) {
      case 0: {
        ((AlertDialog) owner).dismiss();
        // Cancelling stops further runs of this timer; the listener is called only after the
        // dialog is dismissed.
        timer.cancel();
        if (callback != null) {
          ((DismissListener) callback).onDismissed();
        }
        return;
      }
      default: {
        WebViewSession session = (WebViewSession) owner;
        Objects.requireNonNull(session);
        // Without web message listener support, mode 1 throws instead, and the timer is then not
        // cancelled.
        if (WebViewFeatureSet.webMessageListener.isSupported()) {
          WebViewGlue.factory.createWebView((WebView) session.webView).removeWebMessageListener("omidJsSessionService");
          SessionListener listener = ((AdSessionState) ((SessionHandle) callback).session).listener;
          Handler handler = Clock.mainHandler;
          Objects.requireNonNull(listener);
          handler.post(new SessionRunnable(listener, 0));
          timer.cancel();
        } else {
          throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        return;
      }
    }
  }
}
