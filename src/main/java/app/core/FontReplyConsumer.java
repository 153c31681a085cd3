/*
 * Delivers a finished font fetch either to one ImageLoader or to every consumer waiting under a
 * cache key.
 */
package app.core;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import java.util.ArrayList;

/**
 * mode 0 hands a fetch result to its ImageLoader; mode 1 takes the consumers waiting on cacheKey
 * and hands the result to each.
 */
public final class FontReplyConsumer implements ObjectConsumer {
    public final Object target;
    public final int mode;

    public FontReplyConsumer(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void accept(Object value) {
        // A failed fetch gives null.
        FontResult result = value == null ? new FontResult(null, FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR) : (FontResult) value;
        // In mode 0, target must be an ImageLoader.
        if (mode == 0) {
            ((ImageLoader) target).onResult(result);
            return;
        }
        ArrayList replies;
        synchronized (FontFetcher.lock) {
            // Removing the list under the lock means each waiting list is delivered only once. The
            // consumers are called after the lock is released, so they can't hold up other
            // fetches.
            replies = (ArrayList) FontFetcher.pendingReplies.remove(target);
        }
        if (replies != null) {
            for (Object reply : replies) {
                ((ObjectConsumer) reply).accept(result);
            }
        }
    }
}
