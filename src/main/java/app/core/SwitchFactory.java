/*
 * One Supplier class serves many bindings: caseId, fixed at construction, picks a recipe in get(),
 * and each recipe reads exactly one value from the provider. A recipe either returns that value
 * after Preconditions.checkNotNull, wraps it in another object, pairs it with a slot from Defaults
 * inside a BoundListener, or puts such a pairing in a Set. Every call to get() reads the provider
 * again and builds new wrappers, so nothing is cached here.
 */
package app.core;

import java.util.Collections;
import java.util.Set;

public final class SwitchFactory implements Supplier {
    /**
     * Chooses the recipe; 0 to 28 have their own cases, and any other value, negative or larger,
     * uses the default recipe.
     */
    public final int caseId;
    public final Provider2 provider;

    /**
     * The module argument is not stored, and this constructor always selects recipe 27.
     */
    public SwitchFactory(ListenerModule module, Provider2 provider) {
        this.caseId = 27;
        this.provider = provider;
    }

    public SwitchFactory(Provider2 provider, int caseId) {
        this.caseId = caseId;
        this.provider = provider;
    }

    @Override // app.core.Supplier
    public final Object get() {
        switch (caseId) {
            case 0:
                LoadListener loadListener = (LoadListener) provider.get();
                // Recipes 0, 7 and 11 to 22 pass the default slot through
                // Preconditions.checkNotNull before building.
                AdSlot adSlot = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot);
                return new BoundListener(loadListener, adSlot);
            case 1:
                TrackingListener trackingListener = (TrackingListener) provider.get();
                AdSlot download = Defaults.downloadSlot;
                // Collections.singleton gives an immutable set holding one BoundListener tied to
                // the download slot, and the set is checked as well.
                Set listeners = Collections.singleton(new BoundListener(trackingListener, download));
                Preconditions.checkNotNull(listeners);
                return listeners;
            case 2:
                // Recipes 2 and 10 build the same thing: an ImpressionListener bound to the
                // download slot.
                return new BoundListener((ImpressionListener) provider.get(), Defaults.downloadSlot);
            case 3:
                // Recipes 3, 8 and 23 wrap the provided value in a new object without any slot.
                return new TrackingListener((EventTracker) provider.get());
            case 4:
                // Recipes 4, 5 and 9 return the provided value itself after the null check and add
                // no wrapper.
                ConfigSnapshot configSnapshot = (ConfigSnapshot) provider.get();
                Preconditions.checkNotNull(configSnapshot);
                return configSnapshot;
            case 5:
                RequestInfo requestInfo = (RequestInfo) provider.get();
                Preconditions.checkNotNull(requestInfo);
                return requestInfo;
            case 6:
                // Recipe 6 binds a VideoListener to the default slot.
                return new BoundListener((VideoListener) provider.get(), Defaults.defaultSlot);
            case 7:
                RewardListener rewardListener = (RewardListener) provider.get();
                AdSlot adSlot2 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot2);
                return new BoundListener(rewardListener, adSlot2);
            case 8:
                EventReporter eventReporter = (EventReporter) provider.get();
                return new ReportingListener(eventReporter);
            case 9:
                AdMetadata adMetadata = (AdMetadata) provider.get();
                Preconditions.checkNotNull(adMetadata);
                return adMetadata;
            case 10:
                return new BoundListener((ImpressionListener) provider.get(), Defaults.downloadSlot);
            case 11:
                // Recipes 11 to 16 build the same thing, an OverlayListener bound to the default
                // slot, so any of them gives equal results for the same provider.
                OverlayListener overlayListener = (OverlayListener) provider.get();
                AdSlot adSlot3 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot3);
                return new BoundListener(overlayListener, adSlot3);
            case 12:
                OverlayListener overlayListener2 = (OverlayListener) provider.get();
                AdSlot adSlot4 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot4);
                return new BoundListener(overlayListener2, adSlot4);
            case 13:
                OverlayListener overlayListener3 = (OverlayListener) provider.get();
                AdSlot adSlot5 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot5);
                return new BoundListener(overlayListener3, adSlot5);
            case 14:
                OverlayListener overlayListener4 = (OverlayListener) provider.get();
                AdSlot adSlot6 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot6);
                return new BoundListener(overlayListener4, adSlot6);
            case 15:
                OverlayListener overlayListener5 = (OverlayListener) provider.get();
                AdSlot adSlot7 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot7);
                return new BoundListener(overlayListener5, adSlot7);
            case 16:
                OverlayListener overlayListener6 = (OverlayListener) provider.get();
                AdSlot adSlot8 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot8);
                return new BoundListener(overlayListener6, adSlot8);
            case 17:
                // Recipes 17 to 20 do the same for an AppEventListener, and recipe 21 for a
                // CloseListener.
                AppEventListener appEventListener = (AppEventListener) provider.get();
                AdSlot adSlot9 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot9);
                return new BoundListener(appEventListener, adSlot9);
            case 18:
                AppEventListener appEventListener2 = (AppEventListener) provider.get();
                AdSlot adSlot10 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot10);
                return new BoundListener(appEventListener2, adSlot10);
            case 19:
                AppEventListener appEventListener3 = (AppEventListener) provider.get();
                AdSlot adSlot11 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot11);
                return new BoundListener(appEventListener3, adSlot11);
            case 20:
                AppEventListener appEventListener4 = (AppEventListener) provider.get();
                AdSlot adSlot12 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot12);
                return new BoundListener(appEventListener4, adSlot12);
            case 21:
                CloseListener closeListener = (CloseListener) provider.get();
                AdSlot adSlot13 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot13);
                return new BoundListener(closeListener, adSlot13);
            case 22:
                EventConfig eventConfig = (EventConfig) provider.get();
                AdSlot adSlot14 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot14);
                // Recipe 22 builds an EventReporter from the provided EventConfig and the default
                // slot rather than a listener.
                return new EventReporter(eventConfig, adSlot14);
            case 23:
                TimeSource timeSource = (TimeSource) provider.get();
                return new TimedEventListener(timeSource);
            case 24:
                PaidEventListener paidEventListener = (PaidEventListener) provider.get();
                AdSlot adSlot15 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot15);
                // Recipes 24 to 28 and the default all build a listener set through
                // ListenerModule.provideListenerSet from a PaidEventListener and the default slot,
                // then check the set too; caseId 27 from the module constructor and an unlisted id
                // such as 40 both produce this result.
                Set listeners2 = ListenerModule.provideListenerSet(paidEventListener, adSlot15);
                Preconditions.checkNotNull(listeners2);
                return listeners2;
            case 25:
                PaidEventListener paidEventListener2 = (PaidEventListener) provider.get();
                AdSlot adSlot16 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot16);
                Set listeners3 = ListenerModule.provideListenerSet(paidEventListener2, adSlot16);
                Preconditions.checkNotNull(listeners3);
                return listeners3;
            case 26:
                PaidEventListener paidEventListener3 = (PaidEventListener) provider.get();
                AdSlot adSlot17 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot17);
                Set listeners4 = ListenerModule.provideListenerSet(paidEventListener3, adSlot17);
                Preconditions.checkNotNull(listeners4);
                return listeners4;
            case 27:
                PaidEventListener paidEventListener4 = (PaidEventListener) provider.get();
                AdSlot adSlot18 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot18);
                Set listeners5 = ListenerModule.provideListenerSet(paidEventListener4, adSlot18);
                Preconditions.checkNotNull(listeners5);
                return listeners5;
            case 28:
                PaidEventListener paidEventListener5 = (PaidEventListener) provider.get();
                AdSlot adSlot19 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot19);
                Set listeners6 = ListenerModule.provideListenerSet(paidEventListener5, adSlot19);
                Preconditions.checkNotNull(listeners6);
                return listeners6;
            default:
                // Any caseId not matched above reaches this branch, so an unknown id still returns
                // a PaidEventListener set and fails only if the provider's value is not a
                // PaidEventListener.
                PaidEventListener paidEventListener6 = (PaidEventListener) provider.get();
                AdSlot adSlot20 = Defaults.defaultSlot;
                Preconditions.checkNotNull(adSlot20);
                Set listeners7 = ListenerModule.provideListenerSet(paidEventListener6, adSlot20);
                Preconditions.checkNotNull(listeners7);
                return listeners7;
        }
    }
}
