/*
 * Loads typefaces from a font provider and keeps the successful ones in a small LRU cache.
 * Failures are returned but never cached, so the next call for the same key asks the provider
 * again. fetch blocks on the provider query, and the executor gives such work a single daemon
 * thread. lock guards pendingReplies, which FontReplyConsumer drains.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontFamilyResult;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Fetches provider fonts, caching each typeface under its cache key. pendingReplies holds, per
 * key, the consumers waiting on a fetch that is running.
 */
public final class FontFetcher {
    /**
     * LruCache counts entries by default, so this holds at most 16 typefaces and drops the least
     * recently used one.
     */
    public static final LruCache cache = new LruCache(16);
    public static final Object lock = new Object();
    public static final SimpleArrayMap pendingReplies = new SimpleArrayMap();
    public static final ExecutorService executor;

    static {
        // With no core threads and an unbounded queue, at most one thread runs tasks, in order.
        // That thread ends after 10 idle seconds, and as a daemon it never keeps the process
        // alive.
        executor = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "fonts");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static FontResult fetch(String cacheKey, Context context, FontQuery request, int style) {
        Typeface cached = (Typeface) cache.get(cacheKey);
        if (cached != null) {
            return new FontResult(cached, FontRequestCallback.RESULT_OK);
        }
        FontFamilyResult family;
        try {
            // With a null cancellation signal, the query can't be cancelled once it has started.
            family = FontsContractCompat.fetchFonts(context, null, request.fontRequest);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(null, FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
        }
        int status = family.getStatusCode();
        if (status != FontFamilyResult.STATUS_OK) {
            return new FontResult(null, status == FontFamilyResult.STATUS_WRONG_CERTIFICATES
                    ? FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES : FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
        FontsContractCompat.FontInfo[] fonts = family.getFonts();
        if (fonts == null || fonts.length == 0) {
            return new FontResult(null, FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        }
        // One failed font fails the whole family. A negative code becomes a load error; a positive
        // code is passed on unchanged as the reason.
        for (FontsContractCompat.FontInfo font : fonts) {
            int code = font.getResultCode();
            if (code != FontsContractCompat.Columns.RESULT_CODE_OK) {
                return new FontResult(null, code < 0 ? FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR : code);
            }
        }
        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, style);
        if (typeface == null) {
            return new FontResult(null, FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
        // Only a complete typeface reaches the cache.
        cache.put(cacheKey, typeface);
        return new FontResult(typeface, FontRequestCallback.RESULT_OK);
    }
}
