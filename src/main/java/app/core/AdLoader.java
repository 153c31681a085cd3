/*
 * Sends an ad request to a binder-backed loader, either directly on the calling thread or, when
 * two feature flags are both on, by handing the request data to a background executor instead.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;

public final class AdLoader {
    public final Context context;
    public final AdLoaderBinder loader;

    public AdLoader(Context context, AdLoaderBinder loader) {
        this.context = context;
        this.loader = loader;
    }

    public final void loadAd(AdRequestWrapper request) {
        AdRequestData requestData = request.data;
        Context context = this.context;
        // Flag storage is set up with the context before either flag below is read.
        AdFlags.initialize(context);
        if (((Boolean) AdFeatureFlags.backgroundLoading.get()).booleanValue()
                && ((Boolean) Settings.instance.flags.get(AdFlags.backgroundLoadFlag)).booleanValue()) {
            // The load is queued as a kind-18 CallbackRunnable carrying the request data, and this
            // method returns without calling the loader itself.
            AdExecutors.background.execute(new CallbackRunnable(this, 18, requestData));
            return;
        }
        try {
            // A RemoteException from the binder call is logged and swallowed, so callers get no
            // failure signal.
            this.loader.loadAd(AdRequestParcels.create(context, requestData));
        } catch (RemoteException e) {
            Log.error("Failed to load ad.", e);
        }
    }
}
