package app.core;

import android.os.Build;

/** The platform level the WebView feature checks run on. */
public final class WebViewFeatures {
    public static final int level = Build.VERSION.SDK_INT;

    private WebViewFeatures() {
    }
}
