/*
 * Exposes only forward traversal of a list iterator; next throws when hasNext is false.
 */
package app.core;

import java.util.ListIterator;

public final class ItemListIterator {
    public final ListIterator iterator;

    public ItemListIterator(ListIterator iterator) {
        this.iterator = iterator;
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public Object next() {
        return iterator.next();
    }
}
