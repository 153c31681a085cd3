// Stand-in for the ads SDK's logger: writes to android.util.Log under the tag "Ads".
package app.core;

public final class Log {
    public static void w(String message) {
        android.util.Log.w("Ads", message);
    }

    public static void e(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        e(message, error);
    }
}
