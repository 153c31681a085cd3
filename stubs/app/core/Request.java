// Stand-in for the ads SDK's request.
package app.core;

import org.json.JSONObject;

public final class Request {
    public final String id;
    public final Config config;
    public final String format;
    public final JSONObject extras;
    public final boolean enabled;

    public Request(String id, Config config, String format, JSONObject extras, boolean enabled) {
        this.id = id;
        this.config = config;
        this.format = format;
        this.extras = extras;
        this.enabled = enabled;
    }
}
