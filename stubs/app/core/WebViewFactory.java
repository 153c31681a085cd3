// Stand-in for the ads SDK's overlay web view factory.
package app.core;

import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

public interface WebViewFactory {
    View create(WebView webView, WindowManager windowManager) throws ViewException;
}
