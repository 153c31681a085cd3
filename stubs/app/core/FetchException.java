// Stand-in for the ads SDK's fetch failure; code 1 is a blocked key.
package app.core;

public class FetchException extends Exception {
    public final int code;

    public FetchException(int code) {
        super("Fetch failed with code " + code);
        this.code = code;
    }
}
