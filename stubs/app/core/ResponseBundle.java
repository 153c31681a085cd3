// Stand-in for the ads SDK's response bundle.
package app.core;

public class ResponseBundle {
    public final ResponseInfo body;

    public ResponseBundle(ResponseInfo body) {
        this.body = body;
    }
}
