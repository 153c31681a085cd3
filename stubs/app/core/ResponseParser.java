// Stand-in for the ads SDK's response parser: the body is read as a JSON object.
package app.core;

import java.util.function.Function;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser implements Function {
    public final HttpFetcher fetcher;
    public final int kind;

    public ResponseParser(HttpFetcher fetcher, int kind) {
        this.fetcher = fetcher;
        this.kind = kind;
    }

    @Override
    public Object apply(Object body) {
        try {
            return new JSONObject((String) body);
        } catch (JSONException e) {
            return BaseAsyncResult.failed(e);
        }
    }
}
