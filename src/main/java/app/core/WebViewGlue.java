package app.core;

import android.webkit.WebView;

/**
 * Glue to the WebView provider: the installed WebView package hands in `factory`; without one no
 * provider feature is supported.
 */
public final class WebViewGlue {
    public static volatile Factory factory;

    private WebViewGlue() {
    }

    public interface Factory {
        boolean supports(String feature);

        Provider createWebView(WebView webView);
    }

    public interface Provider {
        void removeWebMessageListener(String name);
    }
}
