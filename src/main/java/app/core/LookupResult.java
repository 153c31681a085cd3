/*
 * Pairs a map with a list in final fields. EMPTY holds the immutable empty collections from
 * Collections for the no-result case.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class LookupResult {
    public static final LookupResult EMPTY = new LookupResult(Collections.emptyMap(), Collections.emptyList());
    public final Map entries;
    public final List items;

    public LookupResult(Map map, List list) {
        this.entries = map;
        this.items = list;
    }
}
