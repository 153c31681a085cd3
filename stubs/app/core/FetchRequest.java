// Stand-in for the ads SDK's fetch request: the key the blocklist checks and the address to fetch.
package app.core;

public class FetchRequest {
    public final String requestKey;
    public final String url;

    public FetchRequest(String requestKey, String url) {
        this.requestKey = requestKey;
        this.url = url;
    }
}
