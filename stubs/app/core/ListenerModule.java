// Stand-in for the ads SDK's listener module: a paid event listener bound to its executor, as a set.
package app.core;

import java.util.Collections;
import java.util.Set;

public final class ListenerModule {
    public static Set provideListenerSet(PaidEventListener listener, AdSlot slot) {
        return Collections.singleton(new BoundListener(listener, slot));
    }
}
