// Stand-in for the ads SDK's flag initializer; flags here live in memory (Flags), so there is nothing to read.
package app.core;

import android.content.Context;

public final class AdFlags {
    public static final Flags backgroundLoadFlag = new Flags(false);

    public static void initialize(Context context) {
    }
}
