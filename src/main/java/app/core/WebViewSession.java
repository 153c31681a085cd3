package app.core;

import android.webkit.WebView;

/** A session that runs in a WebView. */
public final class WebViewSession {
    public final Object webView;

    public WebViewSession(WebView webView) {
        this.webView = webView;
    }
}
