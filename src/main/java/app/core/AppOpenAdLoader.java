/*
 * Requests an app-open ad with OpenAd.load and keeps the cached ad, its load time and the loading
 * flags on this object. The ad unit id comes from the open_ad string resource, and the
 * LoadStateListener is given this instance.
 */
package app.core;

import android.content.Context;

import calling.themes.screens.R;
import calling.themes.screens.activities.App;

import java.util.Date;

public final class AppOpenAdLoader {
    public final App app;
    public OpenAd appOpenAd;
    public boolean isLoading;
    public boolean loaded;
    public long loadTime;

    public AppOpenAdLoader(App app) {
        this.app = app;
        this.appOpenAd = null;
        this.isLoading = false;
        this.loaded = false;
        this.loadTime = 0L;
    }

    public final void loadAd(Context context) {
        // A pending request blocks new ones. isLoading is set to true just before OpenAd.load, so
        // calls made while that request is in flight do nothing.
        if (!this.isLoading) {
            OpenAd cached = this.appOpenAd;
            // A cached ad is reloaded after four hours.
            boolean expired = cached != null && (new Date()).getTime() - this.loadTime >= 14400000L;
            // A request goes out only when nothing is cached or the cached ad has passed the age
            // limit. A fresh cached ad means nothing is loaded.
            if ((cached == null) || expired) {
                this.isLoading = true;
                Variant request = new Variant(2);
                LoadRequest loader = new LoadRequest(request);
                OpenAd.load(context, this.app.getResources().getString(R.string.open_ad), loader, new LoadStateListener(this));
            }
        }
    }
}
