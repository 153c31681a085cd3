/*
 * Pairs a target and a kind with a payload, and copies the payload into value at construction so
 * the two start equal. It also tracks a set of rows, reporting a row as added only the first time
 * it is seen and as removed only while it is present.
 */
package app.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Merged holder of a target, a kind and a payload: kind 0 an event reporter and its params
 * (ParamLogTask), kind 17 an ad request's set query over rows (FilteredSetQuery), the review flow's
 * manager with its Handler (ActivityFinisher 11), a ValueHolder (HeldValueSupplier).
 */
public class EventBuilder {
    public final Object target;
    public final int kind;
    public Object payload;
    public Object value;
    public final Set<Row> rows = new HashSet<>();

    public EventBuilder(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
        this.value = payload;
    }

    /** The row, once, the first time it is seen. */
    public Set getAdded(Row row) {
        // HashSet.add returns false for a duplicate, so a row seen twice gives an empty set the
        // second time; equality follows Row's equals and hashCode.
        return rows.add(row) ? Collections.singleton(row) : Collections.emptySet();
    }

    /** The row, once, when a seen row goes. */
    public Set getRemoved(Row row) {
        return rows.remove(row) ? Collections.singleton(row) : Collections.emptySet();
    }
}
