/*
 * Builds a set of application-wide helper objects and exposes them through public final fields.
 * The static INSTANCE is created when the class loads, and the constructor assigns every field
 * exactly once. The platform bridge is the only field whose implementation depends on the running
 * Android version. Several fields share a type, such as ComponentHolder or Dispatcher, and differ
 * only in the integer passed to their constructor.
 */
package app.core;

import android.os.Build;

public final class AppComponents {
    /**
     * Eagerly created when the class loads; the constructor stays public, so further instances can
     * still be made.
     */
    public static final AppComponents INSTANCE = new AppComponents();

    public final ComponentHolder eventBus;
    public final ThemeStore themeStore;
    public final Clock cacheRegistry;
    public final ComponentHolder ioExecutor;
    public final PlatformBridge platformBridge;
    public final RequestQueue requestQueue;
    public final TimeSource clock;
    public final Settings settings;
    public final ValueHolder prefs;
    public final ConfigHolder2 analyticsLogger;
    public final ImageService imageLoader;
    public final Dispatcher permissionChecker;
    public final ClipboardHelper clipboard;
    public final NetworkMonitor networkMonitor;
    public final SessionManager sessionManager;
    public final ComponentHolder purchaseTracker;
    public final NotificationHub notificationHub;
    public final CryptoHelper cryptoHelper;
    public final UserProfile userProfile;
    public final Dispatcher uiDispatcher;
    public final ComponentHolder navigator;
    public final StorageLocator storageLocator;
    public final PushClient pushClient;
    public final LocationProvider locationProvider;
    public final MediaPlayerHelper mediaPlayer;
    public final DeviceInfo deviceInfo;
    public final ComponentHolder telemetry;
    public final ComponentHolder configSource;

    public AppComponents() {
        eventBus = new ComponentHolder(0);
        themeStore = new ThemeStore(0);
        cacheRegistry = new Clock();
        ioExecutor = new ComponentHolder(26);

        // Bind the platform bridge that matches the running API level (30+, 28+ or older)
        PlatformBridge bridge;
        // The checks run newest first, so an API 30 device takes the first branch even though it
        // also passes the API 28 test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bridge = new PlatformBridgeApi30();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bridge = new PlatformBridgeApi28();
        } else {
            bridge = new PlatformBridge();
        }
        platformBridge = bridge;

        requestQueue = new RequestQueue(6);
        clock = new TimeSource();
        settings = new Settings();
        // Settings start unmuted, with volume set to 1.0.
        settings.muted = false;
        settings.volume = 1.0F;
        prefs = new ValueHolder(6);
        // Reuses the existing ConfigHolder2.INSTANCE instead of creating one, so this field refers
        // to the same object as any other user of that instance.
        analyticsLogger = ConfigHolder2.INSTANCE;
        imageLoader = new ImageService(6);
        // The image service's timestamp starts at zero.
        imageLoader.lastTimestamp = 0L;
        permissionChecker = new Dispatcher(11);
        clipboard = new ClipboardHelper();
        networkMonitor = new NetworkMonitor();
        sessionManager = new SessionManager(23);
        purchaseTracker = new ComponentHolder(21);
        notificationHub = new NotificationHub(15);
        userProfile = new UserProfile();
        // Every user profile reference is explicitly set to null and started to false before the
        // profile is shared.
        userProfile.state = null;
        userProfile.started = false;
        userProfile.listener = null;
        userProfile.handler = null;
        userProfile.config = null;
        cryptoHelper = new CryptoHelper(1);
        uiDispatcher = new Dispatcher(3);
        navigator = new ComponentHolder(17);
        storageLocator = new StorageLocator(29);
        pushClient = new PushClient(22, (byte) 0);
        locationProvider = new LocationProvider();
        mediaPlayer = new MediaPlayerHelper();
        deviceInfo = new DeviceInfo();
        telemetry = new ComponentHolder(22);
        configSource = new ComponentHolder(1);
    }
}
