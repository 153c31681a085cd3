// Stand-in for the ads SDK's debug logger.
package app.core;

public final class DebugLog {
    public static void debug(String message) {
        android.util.Log.d("Ads", message);
    }

    public static void warn(String message) {
        android.util.Log.w("Ads", message);
    }
}
