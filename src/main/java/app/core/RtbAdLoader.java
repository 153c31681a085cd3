/*
 * Loads real-time-bidding ads of three formats through an RtbAdapter and builds the objects that
 * serve them. adType picks the format in both methods: 0 app open, 1 interstitial, any other value
 * rewarded. loadAd gives the adapter the bid data, then asks it to load with the ad unit id, the
 * request JSON as a string, config info, a context wrapper, a format callback and the listener.
 * createAd builds a per-request component under loaderTarget, fills the adapter holder's signals,
 * hands the component's services to the listener and returns the built component.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;

import org.json.JSONObject;

public final class RtbAdLoader implements AdLoaderInterface {
    
    /**
     * Shared by loadAd and createAd; it must agree with the runtime type of loaderTarget, which
     * createAd casts to the matching component.
     */
    public final int adType;
    
    /**
     * Parent component for createAd: an AppOpenComponent, InterstitialComponent or
     * RewardedComponent, depending on adType.
     */
    public final Object loaderTarget;

    /**
     * Wrapped in a new ContextHolder for each load call.
     */
    public final Context context;

    public RtbAdLoader(int adType, Context context, Object loaderTarget) {
        this.adType = adType;
        this.context = context;
        this.loaderTarget = loaderTarget;
    }

    @Override
    public final void loadAd(AdRequest adRequest, AdRequestParams adRequestParams, LoadParams loadParams) {
        // The outer catch passes every throwable through sneakyThrow unchanged, so checked
        // exceptions escape without a throws clause.
        try {
            switch(this.adType){
                case(0):
                // loadParams.adapter and loadParams.listener are cast to RtbAdapter and
                // AdLoadListener; any other type throws ClassCastException.
                final Object appOpenAdapter = loadParams.adapter;

                try {
                    ((RtbAdapter) appOpenAdapter).initialize(adRequestParams.bidData);
                    
                    ((RtbAdapter) appOpenAdapter).loadAppOpenAd(adRequestParams.adUnitId, adRequestParams.json.toString(), ((AdConfig) adRequest.source.config).info, new ContextHolder(this.context), new AppOpenCallback(loadParams), (AdLoadListener) loadParams.listener);
                    
                    // Returning here keeps control from falling into case 1.
                    return;
                } catch (RemoteException e) {
                    Log.e("Remote exception loading an app open RTB ad", e);
                    // Failures of every ad type reach the caller as WrappedException.
                    throw new WrappedException(e);
                }
                
                case(1):
                final Object interstitialAdapter = loadParams.adapter;

                try {
                    ((RtbAdapter) interstitialAdapter).initialize(adRequestParams.bidData);
                    
                    ((RtbAdapter) interstitialAdapter).loadInterstitialAd(adRequestParams.adUnitId, adRequestParams.json.toString(), ((AdConfig) adRequest.source.config).info, new ContextHolder(this.context), new InterstitialCallback(loadParams), (AdLoadListener) loadParams.listener);
                    
                    // Returning here keeps control from falling into the rewarded branch.
                    return;
                } catch (RemoteException e) {
                    Log.e("Remote exception loading a interstitial RTB ad", e);
                    throw new WrappedException(e);
                }
                default:
                final Object rewardedAdapter = loadParams.adapter;
                try {
                    ((RtbAdapter) rewardedAdapter).initialize(adRequestParams.bidData);
                    AdSource source = adRequest.source;
                    // source.config is cast to AdConfig and its rewardConfig is read, so a null
                    // rewardConfig throws NullPointerException before any load.
                    int rewardType = ((AdConfig) source.config).rewardConfig.rewardType;
                    final RtbListener listener = loadParams.listener;
                    final Context adContext = this.context;
                    final JSONObject json = adRequestParams.json;
                    final AdConfig adConfig = (AdConfig) source.config;

                    try {
                        // rewardType 3 loads a rewarded interstitial and every other value a plain
                        // rewarded ad; both use a RewardedCallback.
                        if (rewardType == 3) {
                            ((RtbAdapter) rewardedAdapter).loadRewardedInterstitialAd(adRequestParams.adUnitId, json.toString(), adConfig.info, new ContextHolder(adContext), new RewardedCallback(loadParams), (AdLoadListener) listener);
                            return;
                        }
                        ((RtbAdapter) rewardedAdapter).loadRewardedAd(adRequestParams.adUnitId, json.toString(), adConfig.info, new ContextHolder(adContext), new RewardedCallback(loadParams), (AdLoadListener) listener);
                        
                        return;
                    }
                    catch (RemoteException e) {
                        Log.e("Remote exception loading a rewarded RTB ad", e);
                        throw new WrappedException(e);
                    }
                }
                catch (RemoteException e){
                    // This catch covers a RemoteException from initialize, and the inner one
                    // covers the two load calls.
                    Log.e("Remote exception loading a rewarded RTB ad", e);
                    throw new WrappedException(e);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object createAd(AdRequest adRequest, AdRequestParams adRequestParams, LoadParams loadParams) {
        // Each branch follows the same steps: wrap params, adapter and format in a
        // NotificationBuilderHolder, build a RequestHolder with the placement and an event
        // builder, create the request component under the target's root and parent, then give the
        // listener a result of the component's services and return the built component.
        switch (this.adType) {
            case 0: {
                RtbAdapter adapter = (RtbAdapter) loadParams.adapter;
                AdFormat adFormat = AdFormat.APP_OPEN_AD;
                NotificationBuilderHolder adapterHolder = new NotificationBuilderHolder(adRequestParams, adapter, adFormat);
                String placement = loadParams.placement;
                RequestHolder requestHolder = new RequestHolder(adRequest, adRequestParams, placement);
                // The event builder gets 17 and a null resolver, the same 17 that FilteredSetQuery
                // always passes.
                EventBuilder eventBuilder = new EventBuilder(adapterHolder, 17, null);
                // Only the app open branch also creates an AdFormatHolder, from the request's
                // format and 3.
                AdFormatHolder formatHolder = new AdFormatHolder(adRequestParams.adFormat, 3);
                AppOpenComponent component = (AppOpenComponent) this.loaderTarget;
                RootComponent root = component.root;
                AppOpenComponent parent = component.component;
                AppOpenRequestComponent requestComponent = new AppOpenRequestComponent(root, parent, requestHolder, eventBuilder, formatHolder);
                InstanceProvider signalsProvider = requestComponent.signalsProvider;
                // Signals are stored on the holder before the other services are fetched; the
                // provider is queried again below for the result, and whether both calls return
                // the same object depends on the provider.
                adapterHolder.signals = (Signals) signalsProvider.get();
                ResultListener resultListener = (ResultListener) loadParams.listener;
                Bidder bidder = (Bidder) requestComponent.bidderProvider.get();
                Cache cache = (Cache) requestComponent.cacheProvider.get();
                Signals signals = (Signals) signalsProvider.get();
                Loader loader = (Loader) requestComponent.loaderProvider.get();
                Validator validator = (Validator) requestComponent.validatorProvider.get();
                // The notifier comes from the parent component and every other service from the
                // request component.
                Notifier notifier = (Notifier) parent.notifierProvider.get();
                Tracker tracker = (Tracker) requestComponent.trackerProvider.get();
                Policy policy = (Policy) requestComponent.policyProvider.get();
                Timer timer = (Timer) requestComponent.timerProvider.get();
                Config config = (Config) requestComponent.configProvider.get();
                // The listener receives the services before build() returns the component.
                resultListener.onResult(new AdResult(bidder, cache, signals, loader, validator, notifier, tracker, policy, timer, config));
                return requestComponent.build();
            }
            case 1: {
                RtbAdapter adapter = (RtbAdapter) loadParams.adapter;
                AdFormat adFormat = AdFormat.INTERSTITIAL;
                NotificationBuilderHolder adapterHolder = new NotificationBuilderHolder(adRequestParams, adapter, adFormat);
                String placement = loadParams.placement;
                RequestHolder requestHolder = new RequestHolder(adRequest, adRequestParams, placement);
                EventBuilder eventBuilder = new EventBuilder(adapterHolder, 17, null);
                InterstitialComponent component = (InterstitialComponent) this.loaderTarget;
                RootComponent root = component.root;
                InterstitialComponent parent = component.component;
                InterstitialRequestComponent requestComponent = new InterstitialRequestComponent(root, parent, requestHolder, eventBuilder);
                InstanceProvider signalsProvider = requestComponent.signalsProvider;
                adapterHolder.signals = (Signals) signalsProvider.get();
                ResultListener resultListener = (ResultListener) loadParams.listener;
                Bidder bidder = (Bidder) requestComponent.bidderProvider.get();
                Cache cache = (Cache) requestComponent.cacheProvider.get();
                Signals signals = (Signals) signalsProvider.get();
                Loader loader = (Loader) requestComponent.loaderProvider.get();
                Validator validator = (Validator) requestComponent.validatorProvider.get();
                Notifier notifier = (Notifier) parent.notifierProvider.get();
                Tracker tracker = (Tracker) requestComponent.trackerProvider.get();
                Policy policy = (Policy) requestComponent.policyProvider.get();
                Timer timer = (Timer) requestComponent.timerProvider.get();
                Config config = (Config) requestComponent.configProvider.get();
                resultListener.onResult(new AdResult(bidder, cache, signals, loader, validator, notifier, tracker, policy, timer, config));
                return requestComponent.build();
            }
            default: {
                RtbAdapter adapter = (RtbAdapter) loadParams.adapter;
                AdFormat adFormat = AdFormat.REWARDED;
                NotificationBuilderHolder adapterHolder = new NotificationBuilderHolder(adRequestParams, adapter, adFormat);
                String placement = loadParams.placement;
                RequestHolder requestHolder = new RequestHolder(adRequest, adRequestParams, placement);
                // Mode 0 means FilteredSetQuery keeps EventBuilder's added and removed sets rather
                // than returning empty ones.
                FilteredSetQuery setQuery = new FilteredSetQuery(adapterHolder, null, 0);
                RewardedComponent component = (RewardedComponent) this.loaderTarget;
                RootComponent root = component.root;
                RewardedComponent parent = component.component;
                RewardedRequestComponent requestComponent = new RewardedRequestComponent(root, parent, requestHolder, setQuery);
                InstanceProvider signalsProvider = requestComponent.signalsProvider;
                adapterHolder.signals = (Signals) signalsProvider.get();
                ResultListener resultListener = (ResultListener) loadParams.listener;
                Bidder bidder = (Bidder) requestComponent.bidderProvider.get();
                Cache cache = (Cache) requestComponent.cacheProvider.get();
                Signals signals = (Signals) signalsProvider.get();
                Loader loader = (Loader) requestComponent.loaderProvider.get();
                Validator validator = (Validator) requestComponent.validatorProvider.get();
                Config config = (Config) requestComponent.configProvider.get();
                Notifier notifier = (Notifier) parent.notifierProvider.get();
                Policy policy = (Policy) requestComponent.policyProvider.get();
                Tracker tracker = (Tracker) requestComponent.trackerProvider.get();
                Reward reward = (Reward) requestComponent.rewardProvider.get();
                Timer timer = (Timer) requestComponent.timerProvider.get();
                // The rewarded result adds a Reward service and takes its arguments in a different
                // order from AdResult.
                resultListener.onResult(new RewardedResult(bidder, cache, signals, loader, validator, config, notifier, policy, tracker, reward, timer));
                return requestComponent.build();
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
