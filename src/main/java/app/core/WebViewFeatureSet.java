package app.core;

/** A WebView feature that the installed WebView provider may support. */
public final class WebViewFeatureSet {
    public static final WebViewFeatureSet webMessageListener = new WebViewFeatureSet("WEB_MESSAGE_LISTENER");
    public final String name;

    private WebViewFeatureSet(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        WebViewGlue.Factory factory = WebViewGlue.factory;
        return factory != null && factory.supports(name);
    }
}
