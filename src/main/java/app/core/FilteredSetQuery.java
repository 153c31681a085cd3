/*
 * EventBuilder variant that always passes 17 to its parent; mode 1 reports empty added and removed
 * sets, any other mode defers to EventBuilder.
 */
package app.core;

import java.util.Collections;
import java.util.Set;

public final class FilteredSetQuery extends EventBuilder {
    public final int mode;

    public FilteredSetQuery(Query query, Resolver resolver, int mode) {
        super(query, 17, resolver);
        this.mode = mode;
    }

    @Override
    public Set getAdded(Row row) {
        switch (mode) {
            case 1:
                // The empty set is immutable, so callers cannot add to it.
                return Collections.emptySet();
            default:
                return super.getAdded(row);
        }
    }

    @Override
    public Set getRemoved(Row row) {
        switch (mode) {
            case 1:
                return Collections.emptySet();
            default:
                return super.getRemoved(row);
        }
    }
}
