/*
 * Keeps values in an array whose null slots are squeezed out lazily, the first time size or get
 * runs after needsCompaction is set.
 */
package app.core;

public final class ItemSet {
    public Object[] values = new Object[4];
    public int count;
    public boolean needsCompaction;

    public int size() {
        if (needsCompaction) {
            compact();
        }
        return count;
    }

    public Object get(int index) {
        if (needsCompaction) {
            compact();
        }
        return values[index];
    }

    // Drops slots emptied by removals.
    private void compact() {
        // For example, [a, null, b] with count 3 becomes [a, b, null] with count 2, and the order
        // is kept.
        int n = 0;
        for (int i = 0; i < count; i++) {
            if (values[i] != null) {
                values[n++] = values[i];
            }
        }
        for (int i = n; i < count; i++) {
            values[i] = null;
        }
        count = n;
        needsCompaction = false;
    }
}
