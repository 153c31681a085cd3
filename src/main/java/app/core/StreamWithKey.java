/*
 * Pairs an input stream with a RequestParcel in two final fields; neither is checked for null.
 */
package app.core;

import java.io.InputStream;

public final class StreamWithKey {
    public final InputStream stream;
    public final RequestParcel key;

    public StreamWithKey(InputStream inputStream, RequestParcel key) {
        this.stream = inputStream;
        this.key = key;
    }
}
