package app.core;

import app.core.Eu;
import app.core.O3;

/**
 * Caches hashCode. Every mutating override resets the cache to 0, and a new mutator must do the
 * same or hashCode returns a stale value.
 */
public final class HashCachingMap extends O3 {
    public int cachedHashCode;

    @Override
    public final void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // 0 also means "not computed", so a map whose real hash is 0 recomputes on every call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final void i(Eu eu) {
        this.cachedHashCode = 0;
        super.i(eu);
    }

    @Override
    public final Object j(int i) {
        this.cachedHashCode = 0;
        return super.j(i);
    }

    @Override
    public final Object k(int i, Object obj) {
        this.cachedHashCode = 0;
        return super.k(i, obj);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        this.cachedHashCode = 0;
        return super.put(obj, obj2);
    }
}
