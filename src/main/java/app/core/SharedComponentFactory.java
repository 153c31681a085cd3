/*
 * Builds a SharedComponent from eighteen providers. get() asks every provider once, in a fixed
 * order, casts each result to its expected type and passes all of them to a new SharedComponent.
 * Each get() call therefore yields a new object, while the providers decide whether the parts
 * inside it are shared or fresh. No field changes after construction.
 */
package app.core;

import java.util.concurrent.Executor;

public final class SharedComponentFactory implements Supplier {
    public final Provider2 clockProvider;
    public final Provider2 telemetryProvider;
    public final Provider2 executorProvider;
    public final Provider2 loaderFactoryProvider;
    public final Provider2 eventReporterProvider;
    public final Provider2 workSchedulerProvider;
    public final Provider2 pingSenderProvider;
    public final Provider2 viewTrackerProvider;
    public final Provider2 signalSourceProvider;
    public final Provider2 assetStoreProvider;
    public final Provider2 sessionStateProvider;
    public final Provider2 stateRecorderProvider;
    public final Provider2 rendererFactoryProvider;
    public final Provider2 requestHandlerProvider;
    public final Provider2 eventEmitterProvider;
    public final Provider2 configProvider;
    public final Provider2 cacheStoreProvider;
    public final Provider2 listenerRegistryProvider;

    /**
     * The parameter order differs from the field declaration order but matches the order in which
     * get() reads the providers and the SharedComponent argument order, so callers must pass
     * providers by position exactly as listed here; swapping two of the same Provider2 type
     * compiles but fails at a cast in get().
     */
    public SharedComponentFactory(Provider2 requestHandlerProvider, Provider2 loaderFactoryProvider, Provider2 rendererFactoryProvider, Provider2 eventEmitterProvider, Provider2 assetStoreProvider, Provider2 executorProvider, Provider2 configProvider, Provider2 cacheStoreProvider, Provider2 workSchedulerProvider, Provider2 signalSourceProvider, Provider2 clockProvider, Provider2 viewTrackerProvider, Provider2 telemetryProvider, Provider2 sessionStateProvider, Provider2 eventReporterProvider, Provider2 listenerRegistryProvider, Provider2 pingSenderProvider, Provider2 stateRecorderProvider) {
        this.requestHandlerProvider = requestHandlerProvider;
        this.loaderFactoryProvider = loaderFactoryProvider;
        this.rendererFactoryProvider = rendererFactoryProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.assetStoreProvider = assetStoreProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.signalSourceProvider = signalSourceProvider;
        this.clockProvider = clockProvider;
        this.viewTrackerProvider = viewTrackerProvider;
        this.telemetryProvider = telemetryProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.pingSenderProvider = pingSenderProvider;
        this.stateRecorderProvider = stateRecorderProvider;
    }

    @Override // app.core.Supplier
    public final Object get() {
        // Providers are queried top to bottom in this order, which matters if any of them has side
        // effects or depends on another having run first. Each cast must match what its provider
        // yields, or a ClassCastException is thrown before any component is built.
        RequestHandler requestHandler = (RequestHandler) this.requestHandlerProvider.get();
        LoaderFactory loaderFactory = (LoaderFactory) this.loaderFactoryProvider.get();
        RendererFactory rendererFactory = (RendererFactory) this.rendererFactoryProvider.get();
        EventEmitter eventEmitter = (EventEmitter) this.eventEmitterProvider.get();
        AssetStore assetStore = (AssetStore) this.assetStoreProvider.get();
        // The executor is read through a Provider2 like the rest, so a provider that returns a
        // shared executor gives every SharedComponent the same one.
        Executor executor = (Executor) this.executorProvider.get();
        ComponentConfig config = (ComponentConfig) this.configProvider.get();
        CacheStore cacheStore = (CacheStore) this.cacheStoreProvider.get();
        WorkScheduler workScheduler = (WorkScheduler) this.workSchedulerProvider.get();
        SignalSource signalSource = (SignalSource) this.signalSourceProvider.get();
        AppClock clock = (AppClock) this.clockProvider.get();
        ViewTracker viewTracker = (ViewTracker) this.viewTrackerProvider.get();
        TelemetrySink telemetry = (TelemetrySink) this.telemetryProvider.get();
        SessionState sessionState = (SessionState) this.sessionStateProvider.get();
        EventReporter eventReporter = (EventReporter) this.eventReporterProvider.get();
        ListenerRegistry listenerRegistry = (ListenerRegistry) this.listenerRegistryProvider.get();
        PingSender pingSender = (PingSender) this.pingSenderProvider.get();
        StateRecorder stateRecorder = (StateRecorder) this.stateRecorderProvider.get();
        // All eighteen values go to the constructor in the same order they were read.
        return new SharedComponent(requestHandler, loaderFactory, rendererFactory, eventEmitter, assetStore, executor, config, cacheStore, workScheduler, signalSource, clock, viewTracker, telemetry, sessionState, eventReporter, listenerRegistry, pingSender, stateRecorder);
    }
}
