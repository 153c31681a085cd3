// Stand-in for the ads SDK's flag store singleton.
package app.core;

import java.util.HashMap;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();
    public final HashMap registry = Flags.values;
}
