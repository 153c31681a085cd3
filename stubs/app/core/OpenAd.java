// Stand-in for the ads SDK's app-open ad: a load fills no ad and reports "no fill" on the main thread.
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class OpenAd {
    public static void load(Context context, String adUnitId, LoadRequest request, AbstractAdListener listener) {
        // The context, ad unit and request are ignored.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(new LoadError(3, "No fill.")));
    }
}
