/*
 * On dispose, releases every held item and then empties the item set in place. The used slots are
 * set to null, so the array stops referencing the released items.
 */
package app.core;

public class DisposableHolder extends DisposableBase {
    public boolean dirty;
    public final ItemSet items = new ItemSet();

    @Override
    public final void dispose() {
        int n = items.size();
        for (int i = 0; i < n; i++) {
            ((DisposableItem) items.get(i)).release();
        }

        // empty the set in place
        int count = items.count;
        Object[] values = items.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        items.count = 0;
        items.needsCompaction = false;
    }

    public static final Config DEFAULT_CONFIG = new Config(1);

}
