// Stand-in for the ads SDK's RTB request parameters.
package app.core;

import org.json.JSONObject;

public final class AdRequestParams {
    public final String adUnitId;
    public final String bidData;
    public final JSONObject json;
    public final int adFormat;

    public AdRequestParams(String adUnitId, String bidData, JSONObject json, int adFormat) {
        this.adUnitId = adUnitId;
        this.bidData = bidData;
        this.json = json;
        this.adFormat = adFormat;
    }
}
