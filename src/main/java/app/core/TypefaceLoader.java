/*
 * Turns a font family entry into a Typeface and keeps successful results in an in-memory LRU
 * cache. For provider-backed families it first tries a named system family. Failing that, it
 * either fetches the font in place, optionally with a timeout on a background executor, or starts
 * an asynchronous fetch in which concurrent requests for the same key share a single fetch.
 * Font-file families are built by an API-level-specific factory. The optional callback is notified
 * through handler posts, and asynchronous loads return null at once.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.LruCache;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceLoader {
    /**
     * Chosen once in the static block by API level (29+, 28, or older); only used for font-file
     * families.
     */
    public static TypefaceFactory cacheImpl;
    /**
     * Holds up to 16 typefaces under createCacheKey keys and is only written at the end of
     * loadFontFamily.
     */
    public static final LruCache memoryCache;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cacheImpl = new TypefaceFactoryApi29();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cacheImpl = new TypefaceFactoryApi28();
        } else {
            cacheImpl = new TypefaceFactoryBase();
        }
        memoryCache = new LruCache(16);
    }

    /**
     * Returns the typeface when it can be produced now. Returns null when the load continues in
     * the background or fails.
     */
    public static Typeface loadFontFamily(Context ctx, FontFamilyEntry family, Resources res, int id, String name, int style, int size, TypefaceCallback callback, boolean synchronousFetch) {
        Typeface typeface;
        if (family instanceof ProviderEntry) {
            ProviderEntry provider = (ProviderEntry) family;
            typeface = null;
            String systemFamily = provider.systemFontFamily;
            // A system family is kept only if Typeface.create gives something other than the
            // default typeface, because an unknown family name falls back to the default.
            if (systemFamily != null && !systemFamily.isEmpty()) {
                Typeface systemTypeface = Typeface.create(systemFamily, Typeface.NORMAL);
                Typeface def = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                if (systemTypeface != null && !systemTypeface.equals(def)) {
                    typeface = systemTypeface;
                }
            }
            if (typeface != null) {
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new CallbackTask(callback, 5, typeface));
                }
                // System font families are returned without entering the resource cache
                return typeface;
            } else {
                // With synchronousFetch, the provider's fetchStrategy of 0 means block. Without
                // it, the call blocks only when there is no callback to notify. For example,
                // synchronousFetch false and a null callback give readSync true.
                boolean readSync = synchronousFetch ? provider.fetchStrategy == 0 : callback == null;
                // -1 means wait with no time limit; it is forced when synchronousFetch is false,
                // and otherwise the provider's timeout is used.
                int timeoutMs = synchronousFetch ? provider.timeout : -1;
                Handler callerThreadHandler = new Handler(Looper.getMainLooper());
                CallbackAdapter reply = new CallbackAdapter(14);
                reply.callback = callback;
                FontQuery request = provider.request;
                ImageLoader loaderRunnable = new ImageLoader(reply, 6, callerThreadHandler);
                if (readSync) {
                    // The fetch cache key joins the request key and size; a key "q" with size 12
                    // gives "q-12".
                    String cacheKey = (String) request.key + "-" + size;
                    Typeface cached = (Typeface) FontFetcher.cache.get(cacheKey);
                    if (cached == null) {
                        // With no timeout the fetch runs on the calling thread; otherwise it runs
                        // on the executor and this thread waits up to timeoutMs.
                        if (timeoutMs == -1) {
                            FontResult result = FontFetcher.fetch(cacheKey, ctx, request, size);
                            loaderRunnable.onResult(result);
                            cached = result.typeface;
                        } else {
                            FontFetchTask fetcher = new FontFetchTask(cacheKey, ctx, request, size, 0);
                            try {
                                Future future = FontFetcher.executor.submit(fetcher);
                                Object fetched;
                                try {
                                    fetched = future.get(timeoutMs, TimeUnit.MILLISECONDS);
                                } catch (ExecutionException e) {
                                    throw new RuntimeException(e);
                                } catch (TimeoutException e) {
                                    // A timeout is rethrown as InterruptedException so that it
                                    // shares the handler below with a real interruption.
                                    throw new InterruptedException("timeout");
                                }
                                FontResult result = (FontResult) fetched;
                                loaderRunnable.onResult(result);
                                cached = result.typeface;
                            } catch (InterruptedException e) {
                                // On timeout or interruption a ResultRunnable with -3 is posted
                                // for the callback. Cached stays null, so null is returned and
                                // memoryCache is left untouched.
                                ResultRunnable timeout = new ResultRunnable(-3, 0, (CallbackAdapter) loaderRunnable.callback);
                                ((Handler) loaderRunnable.handler).post(timeout);
                            }
                        }
                    } else {
                        // A fetch-cache hit still notifies the callback through a main-thread
                        // post, not inline.
                        callerThreadHandler.post(new ReplyTask(reply, 5, cached));
                    }
                    typeface = cached;
                } else {
                    String cacheKey = (String) request.key + "-" + size;
                    Typeface cached = (Typeface) FontFetcher.cache.get(cacheKey);
                    if (cached == null) {
                        FontReplyConsumer pending = new FontReplyConsumer(loaderRunnable, 0);
                        // Requests for the same key are merged under FontFetcher.lock. If a
                        // waiting list already exists, this consumer joins it and null is returned
                        // without starting a second fetch.
                        synchronized (FontFetcher.lock) {
                            SimpleArrayMap map = FontFetcher.pendingReplies;
                            ArrayList listeners = (ArrayList) map.getOrDefault(cacheKey, null);
                            if (listeners != null) {
                                listeners.add(pending);
                                return typeface;
                            }
                            // The first requester for a key creates the waiting list and then
                            // starts the single fetch.
                            ArrayList newList = new ArrayList<>();
                            newList.add(pending);
                            map.put(cacheKey, newList);
                        }
                        FontFetchTask fetcher = new FontFetchTask(cacheKey, ctx, request, size, 1);
                        FontReplyConsumer replyHandler = new FontReplyConsumer(cacheKey, 1);
                        // The reply handler uses the caller's looper when it has one, and falls
                        // back to the main looper otherwise.
                        Handler current = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                        ReplyRunnable replyRunner = new ReplyRunnable(3);
                        replyRunner.task = fetcher;
                        replyRunner.consumer = replyHandler;
                        replyRunner.handler = current;
                        FontFetcher.executor.execute(replyRunner);
                        // Returns null immediately; the typeface arrives later through the reply
                        // path, and this call does not store it in memoryCache.
                        return typeface;
                    } else {
                        typeface = cached;
                        callerThreadHandler.post(new ReplyTask(reply, 5, typeface));
                    }
                }
            }
        } else {
            // Font-file families are built synchronously by the factory chosen for this API level.
            typeface = cacheImpl.createFromFontFiles(ctx, (FontFilesEntry) family, res, size);
            if (callback != null) {
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(new CallbackTask(callback, 5, typeface));
                } else {
                    // Failure is reported inline with -3, while success is posted to the main
                    // thread.
                    callback.onFailure(-3);
                }
            }
        }
        // Only a non-null result is stored in memoryCache.
        if (typeface != null) {
            memoryCache.put(createCacheKey(res, id, name, style, size), typeface);
        }
        return typeface;
    }

    /**
     * Example: package "pkg", name "font", style 1, id 42 and size 12 give "pkg-font-1-42-12".
     */
    public static String createCacheKey(Resources res, int id, String name, int style, int size) {
        return res.getResourcePackageName(id) + "-" + name + "-" + style + "-" + id + "-" + size;
    }
}
