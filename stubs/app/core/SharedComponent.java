// Stand-in for the ads SDK's shared component: holds what SharedComponentFactory hands it.
package app.core;

import java.util.concurrent.Executor;

public final class SharedComponent {
    public final RequestHandler requestHandler;
    public final LoaderFactory loaderFactory;
    public final RendererFactory rendererFactory;
    public final EventEmitter eventEmitter;
    public final AssetStore assetStore;
    public final Executor executor;
    public final ComponentConfig config;
    public final CacheStore cacheStore;
    public final WorkScheduler workScheduler;
    public final SignalSource signalSource;
    public final AppClock clock;
    public final ViewTracker viewTracker;
    public final TelemetrySink telemetry;
    public final SessionState sessionState;
    public final EventReporter eventReporter;
    public final ListenerRegistry listenerRegistry;
    public final PingSender pingSender;
    public final StateRecorder stateRecorder;

    public SharedComponent(RequestHandler requestHandler, LoaderFactory loaderFactory, RendererFactory rendererFactory, EventEmitter eventEmitter, AssetStore assetStore, Executor executor, ComponentConfig config, CacheStore cacheStore, WorkScheduler workScheduler, SignalSource signalSource, AppClock clock, ViewTracker viewTracker, TelemetrySink telemetry, SessionState sessionState, EventReporter eventReporter, ListenerRegistry listenerRegistry, PingSender pingSender, StateRecorder stateRecorder) {
        this.requestHandler = requestHandler;
        this.loaderFactory = loaderFactory;
        this.rendererFactory = rendererFactory;
        this.eventEmitter = eventEmitter;
        this.assetStore = assetStore;
        this.executor = executor;
        this.config = config;
        this.cacheStore = cacheStore;
        this.workScheduler = workScheduler;
        this.signalSource = signalSource;
        this.clock = clock;
        this.viewTracker = viewTracker;
        this.telemetry = telemetry;
        this.sessionState = sessionState;
        this.eventReporter = eventReporter;
        this.listenerRegistry = listenerRegistry;
        this.pingSender = pingSender;
        this.stateRecorder = stateRecorder;
    }
}
