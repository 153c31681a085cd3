// Stand-in for the ads SDK's shared executors (as slots) and default session config.
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class Defaults {
    public static final AdSlot defaultSlot = new AdSlot(Runnable::run, null);
    public static final AdSlot adSlot = new AdSlot(new Handler(Looper.getMainLooper())::post, null);
    public static final AdSlot downloadSlot = new AdSlot(AdExecutors.background, null);
    public static final AdSlot backgroundExecutor = downloadSlot;
    public static final ListeningExecutor callbackExecutor = new ListeningExecutor(defaultSlot);
    public static final SessionConfig sessionConfig = new SessionConfig();
}
