package app.core;

import androidx.collection.LruCache;

public final class KeyedCache extends LruCache {
    public KeyedCache(int maxSize) {
        super(maxSize);
    }
}
