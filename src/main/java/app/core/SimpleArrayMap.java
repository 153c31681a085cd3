/*
 * Adds a lookup that returns the value stored under a key, or the caller's default when that key
 * is absent.
 */
package app.core;

// androidx.collection 1.0.0 (the served version) has no getOrDefault.
public class SimpleArrayMap extends androidx.collection.SimpleArrayMap {
    public Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOfKey(key);
        // indexOfKey gives a negative index for a missing key, so any negative result selects the
        // default.
        return index >= 0 ? valueAt(index) : defaultValue;
    }
}
