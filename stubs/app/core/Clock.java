// Stand-in for the ads SDK's static helper holding the main-thread handler and the blocked request keys.
package app.core;

import android.os.Handler;
import android.os.Looper;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Clock {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Set<String> blockedKeys = ConcurrentHashMap.newKeySet();

    public static boolean isBlocked(String key) {
        return key != null && blockedKeys.contains(key);
    }
}
