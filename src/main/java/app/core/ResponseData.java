/*
 * Holds a request, its JSON body and response info together, along with a shared static
 * KindFactory.
 */
package app.core;

import org.json.JSONObject;

public final class ResponseData {
    public static final KindFactory DEFAULT = new KindFactory(21, (byte) 0);
    public final RequestDetails request;
    public final JSONObject json;
    public final ResponseInfo info;

    public ResponseData(RequestDetails request, JSONObject json, ResponseInfo info) {
        this.request = request;
        this.json = json;
        this.info = info;
    }
}
