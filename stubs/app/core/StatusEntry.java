// Stand-in for the ads SDK's serialized adapter status.
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusEntry {
    public final String name, sdkVersion, adapterVersion, description;
    public final int state, latency;
    public final boolean enabled;

    public StatusEntry(String name, String sdkVersion, String adapterVersion, int state, String description, int latency, boolean enabled) {
        this.name = name;
        this.sdkVersion = sdkVersion;
        this.adapterVersion = adapterVersion;
        this.state = state;
        this.description = description;
        this.latency = latency;
        this.enabled = enabled;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", name).put("sdkVersion", sdkVersion)
                .put("adapterVersion", adapterVersion).put("state", state)
                .put("description", description).put("latency", latency).put("enabled", enabled);
    }
}
