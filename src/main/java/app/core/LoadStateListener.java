/*
 * Updates an AppOpenAdLoader when a load ends: failure only clears isLoading, while success stores
 * the ad, clears isLoading and records loadTime in epoch milliseconds.
 */
package app.core;

import java.util.Date;

public final class LoadStateListener extends AbstractAdListener {

    public final AppOpenAdLoader owner;

    public LoadStateListener(AppOpenAdLoader appOpenAdLoader) {
        super(9);
        this.owner = appOpenAdLoader;
    }

    @Override
    public final void onAdFailed(LoadError error) {
        this.owner.isLoading = false;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // Throws ClassCastException if the loaded object is not an AppOpenAd.
        AppOpenAd appOpenAd = (AppOpenAd) loadedAd;
        AppOpenAdLoader loader = this.owner;
        loader.appOpenAd = appOpenAd;
        loader.isLoading = false;
        loader.loadTime = new Date().getTime();
    }
}
