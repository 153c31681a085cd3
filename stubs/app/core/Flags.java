// Stand-in for the ads SDK's flags: each flag is a key whose value (its default until changed) sits in one in-memory registry.
package app.core;

import java.util.HashMap;

public final class Flags {
    public static final HashMap values = new HashMap();
    public static final Flags DIRECT_CONFIG_READ = new Flags(false), REQUIRE_ENABLED_CONFIG = new Flags(true),
            APP_OPEN_LIMIT = new Flags(0), REWARDED_LIMIT = new Flags(0), pecrReportingEnabled = new Flags(false),
            paramUploadEnabled = new Flags(false), fullScreen = new Flags(false), loadTrackingEnabled = new Flags(false),
            fetchTimeoutEnabled = new Flags(false), fetchTimeoutSeconds = new Flags(60), playServicesTimeoutMillis = new Flags(2000L),
            includeSdkVersion = new Flags(false), includeEnabledState = new Flags(false);

    public Flags(Object value) {
        values.put(this, value);
    }

    public Object get() {
        return values.get(this);
    }
}
