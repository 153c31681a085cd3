/*
 * Builds one object on demand, chosen by kind. Kinds 0 and 1 make a ContextWorker and kinds 2 and
 * 3 an ExecutorWorker, from a provided Context, an Executor and the config instance. Kind 4 and
 * every other kind build an ad loader: app-open for kind 4, rewarded otherwise. Each ad loader is
 * gated by FlagStore flags and the controller config from AppComponents, and a plain Variant(29)
 * is returned when the gate fails.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProviderFactory implements Supplier {
    /**
     * Chooses the product in both get and buildAdLoader. Any value other than 0 to 4 takes the
     * rewarded branch.
     */
    public final int kind;
    /**
     * Ad-loader kinds read an SdkCore from it; worker kinds read a Context.
     */
    public final Provider2 contextProvider;
    /**
     * Gives an Executor for worker kinds and an AdLoaderFactory for ad-loader kinds.
     */
    public final Provider2 executorProvider;
    /**
     * Only its instance field is read, never get. It holds the worker settings or, for ad loaders,
     * the Context.
     */
    public final InstanceProvider configProvider;

    /**
     * All three constructors store the same four fields and differ only in argument order.
     */
    public ProviderFactory(Provider2 contextProvider, Provider2 executorProvider, InstanceProvider configProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }

    public ProviderFactory(Provider2 contextProvider, InstanceProvider configProvider, Provider2 executorProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    public ProviderFactory(InstanceProvider configProvider, Provider2 contextProvider, Provider2 executorProvider, int kind) {
        this.kind = kind;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    public LoaderSource buildAdLoader() {
        switch (this.kind) {
            case 4: {
                // All three providers are read before any flag is checked, so they are queried
                // even when the fallback is returned.
                Context appContext = (Context)this.configProvider.instance;
                SdkCore sdkCore = (SdkCore)this.contextProvider.get();
                AdLoaderFactory adLoaderFactory = (AdLoaderFactory)this.executorProvider.get();
                ControllerConfig controllerConfig;
                // With DIRECT_CONFIG_READ on, the config comes from getConfig(); otherwise the
                // holder's config field is read under holder.lock.
                if ((Boolean)FlagStore.INSTANCE.registry.get(Flags.DIRECT_CONFIG_READ)) {
                    controllerConfig = AppComponents.INSTANCE.configSource.getHolder().getConfig();
                } else {
                    ConfigHolder holder = AppComponents.INSTANCE.configSource.getHolder();
                    synchronized (holder.lock) {
                        controllerConfig = holder.config;
                    }
                }

                boolean isCtrlActive = false;
                // A null config counts as inactive.
                if (controllerConfig != null && controllerConfig.enabled) {
                    isCtrlActive = true;
                }

                // With APP_OPEN_LIMIT at 0 the result is the fallback. With a limit of 2,
                // REQUIRE_ENABLED_CONFIG on and a null or disabled config, it is also the
                // fallback. With a limit of 2 and that flag off, the loader is built whatever the
                // config.
                if (((Integer)FlagStore.INSTANCE.registry.get(Flags.APP_OPEN_LIMIT)).intValue() > 0) {
                    if (!(Boolean)FlagStore.INSTANCE.registry.get(Flags.REQUIRE_ENABLED_CONFIG) || isCtrlActive) {
                        OptionSet options = new OptionSet(11, false);
                        CreatedLoader adLoader = adLoaderFactory.create(AdKind.AppOpen, appContext, sdkCore, new OptionCallback(options, 6));
                        Variant emptyLoader = new Variant(29);
                        LoaderWrapper wrapper = new LoaderWrapper(emptyLoader);
                        AdSlot slot = Defaults.defaultSlot;
                        // The loader's core stage is paired with the default slot, and the ad unit
                        // id is read from the core stage's LoaderConfig. These, the tracker and a
                        // wrapper around a new Variant(29) form the result.
                        LoaderStage stage = adLoader.core;
                        LoaderStage slotStage = new LoaderStage(stage, slot);
                        String adUnitId = ((LoaderConfig)stage.config).adUnitId;
                        Tracker tracker = adLoader.tracker;
                        return new CompositeHolder(wrapper, slotStage, tracker, adUnitId, slot);
                    }
                }

                // Returned when either gate rejects.
                return new Variant(29);
            }
            default: {
                // Same steps as kind 4, but it creates a Rewarded loader gated by REWARDED_LIMIT
                // instead of APP_OPEN_LIMIT.
                Context activityContext = (Context)this.configProvider.instance;
                SdkCore activitySdkCore = (SdkCore)this.contextProvider.get();
                AdLoaderFactory activityAdLoaderFactory = (AdLoaderFactory)this.executorProvider.get();
                ControllerConfig activityControllerConfig;
                if ((Boolean)FlagStore.INSTANCE.registry.get(Flags.DIRECT_CONFIG_READ)) {
                    activityControllerConfig = AppComponents.INSTANCE.configSource.getHolder().getConfig();
                } else {
                    ConfigHolder holder = AppComponents.INSTANCE.configSource.getHolder();
                    synchronized (holder.lock) {
                        activityControllerConfig = holder.config;
                    }
                }

                boolean enableFlag = false;
                if (activityControllerConfig != null && activityControllerConfig.enabled) {
                    enableFlag = true;
                }

                if (((Integer)FlagStore.INSTANCE.registry.get(Flags.REWARDED_LIMIT)).intValue() > 0) {
                    if (!(Boolean)FlagStore.INSTANCE.registry.get(Flags.REQUIRE_ENABLED_CONFIG) || enableFlag) {
                        OptionSet options = new OptionSet(11, false);
                        CreatedLoader adLoader = activityAdLoaderFactory.create(AdKind.Rewarded, activityContext, activitySdkCore, new OptionCallback(options, 6));
                        Variant emptyLoader = new Variant(29);
                        LoaderWrapper wrapper = new LoaderWrapper(emptyLoader);
                        AdSlot slot = Defaults.defaultSlot;
                        LoaderStage stage = adLoader.core;
                        LoaderStage slotStage = new LoaderStage(stage, slot);
                        String adUnitId = ((LoaderConfig)stage.config).adUnitId;
                        Tracker tracker = adLoader.tracker;
                        return new CompositeHolder(wrapper, slotStage, tracker, adUnitId, slot);
                    }
                }

                return new Variant(29);
            }
        }
    }

    @Override
    public final Object get() {
        Object result;
        Context context;
        Executor executor;
        // Kinds 0 to 3 build a worker directly. The trailing int differs per kind and is passed on
        // unchanged.
        switch (this.kind) {
            case 0:
                context = (Context)this.contextProvider.get();
                WorkerSettings settings = (WorkerSettings)this.configProvider.instance;
                executor = (Executor)this.executorProvider.get();
                result = new ContextWorker(context, settings, executor, 1);
                break;
            case 1:
                context = (Context)this.contextProvider.get();
                WorkerOptions options = (WorkerOptions)this.configProvider.instance;
                executor = (Executor)this.executorProvider.get();
                result = new ContextWorker(context, options, executor, 2);
                break;
            case 2:
                context = (Context)this.contextProvider.get();
                executor = (Executor)this.executorProvider.get();
                CollectorSettings collectorSettings = (CollectorSettings)this.configProvider.instance;
                result = new ExecutorWorker(context, executor, collectorSettings, 0);
                break;
            case 3:
                context = (Context)this.contextProvider.get();
                executor = (Executor)this.executorProvider.get();
                CollectorSettings pairedSettings = (CollectorSettings)this.configProvider.instance;
                result = new ExecutorWorker(context, executor, pairedSettings, 1);
                break;
            // Kind 4 and unknown kinds both call buildAdLoader, which branches on kind again.
            case 4:
                result = this.buildAdLoader();
                break;
            default:
                result = this.buildAdLoader();
        }

        return result;
    }
}
