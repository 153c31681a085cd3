/*
 * Produces an object on each get(), with the mode fixed at construction choosing how. Mode 0
 * builds a new Snapshot from the source's session, the value provider's ConfigHolder2, the default
 * ad slot and the filter provider's EventReporter. Any other mode returns the Snapshot from the
 * value provider when the filter provider's list contains "29", and otherwise returns the session.
 */
package app.core;

import java.util.List;

public final class ObjectFactory implements Supplier {
    public final int mode;
    public final ValueSource source;
    public final Provider2 valueFactory, filterFactory;

    public ObjectFactory(ValueSource source, Provider2 valueFactory, Provider2 filterFactory, int mode){
        this.mode = mode;
        this.source = source;
        this.valueFactory = valueFactory;
        this.filterFactory = filterFactory;
    }
    @Override
    public final Object get() {
        switch (mode){
            case 0:{
                Session2 session = source.getSession();
               ConfigHolder2 config = (ConfigHolder2) valueFactory.get();
                AdSlot adSlot = Defaults.adSlot;
                // This check runs before filterFactory.get(), so that provider is not consulted if
                // the check throws.
                Preconditions.checkNotNull(adSlot);
                EventReporter reporter = (EventReporter)filterFactory.get();
                return new Snapshot(session, Integer.MAX_VALUE, config, adSlot , reporter);

            }
            default:{
                Object result = source.getSession();
                Snapshot snapshot = (Snapshot)valueFactory.get();
                // filterFactory must yield a List in this mode, or the cast throws
                // ClassCastException.
                boolean allowed = ((List)filterFactory.get()).contains("29");
                if(allowed) {
                    result = snapshot;
                }
                // The check applies to whichever result was picked, the session or the snapshot.
                Preconditions.checkNotNull(result);
                return result;
            }
        }
    }
}
