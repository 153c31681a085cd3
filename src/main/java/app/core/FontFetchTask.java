/*
 * Wraps one FontFetcher.fetch call as a Callable so it can be submitted to an executor. Its result
 * is always a FontResult and never null, because fetch returns one on every path.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Callable;

public final class FontFetchTask implements Callable {
    public final String cacheKey;
    public final Context context;
    public final FontQuery request;
    public final int style;
    // 0: a blocking fetch with a timeout, 1: an asynchronous fetch. Both fetch the same way.
    public final int mode;

    public FontFetchTask(String cacheKey, Context context, FontQuery request, int style, int mode) {
        this.cacheKey = cacheKey;
        this.context = context;
        this.request = request;
        this.style = style;
        this.mode = mode;
    }

    @Override
    public Object call() {
        return FontFetcher.fetch(cacheKey, context, request, style);
    }
}
