// Stand-in for the ads SDK's tracing entry point.
package app.core;

import android.content.Context;

public final class Tracing {
    public static LatencyTrace start(Context context, int id) {
        return new LatencyTrace(id);
    }
}
