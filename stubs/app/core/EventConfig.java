// Stand-in for the ads SDK's event reporting config: base params, formatting as a query string, logging and upload settings.
package app.core;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.Executor;

public final class EventConfig {
    public final Map<String, String> baseParams;
    public final Executor executor;
    public final boolean uploadEnabled;
    public final EventConfig formatter = this;

    public EventConfig(Map<String, String> baseParams, Executor executor, boolean uploadEnabled) {
        this.baseParams = baseParams;
        this.executor = executor;
        this.uploadEnabled = uploadEnabled;
    }

    public void addDefaults(Map<String, String> params) {
        for (Map.Entry<String, String> e : baseParams.entrySet()) params.putIfAbsent(e.getKey(), e.getValue());
    }

    public String format(Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) builder.appendQueryParameter(e.getKey(), e.getValue());
        return builder.build().getEncodedQuery();
    }

    public void report(Map<String, String> params, boolean forced) {
        addDefaults(params);
        android.util.Log.d("Ads", format(params));
    }
}
