/*
 * Keeps a raw list of listeners; removing an absent one changes nothing.
 */
package app.core;

import java.util.ArrayList;

public class ListenerTarget {
    public final ArrayList listeners = new ArrayList();

    public void removeListener(RemovalCallback listener) {
        listeners.remove(listener);
    }
}
