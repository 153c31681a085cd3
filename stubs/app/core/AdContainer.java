// Stand-in for the ads SDK's ad container.
package app.core;

import android.view.View;
import android.webkit.WebView;

public interface AdContainer {
    View getView();

    WebView getWebView();
}
