/*
 * A thin wrapper over an ArrayList. listIterator accepts an index from 0 to size, throws outside
 * that range, and wraps the result in an ItemListIterator.
 */
package app.core;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public ItemListIterator listIterator(int index) {
        return new ItemListIterator(items.listIterator(index));
    }
}
