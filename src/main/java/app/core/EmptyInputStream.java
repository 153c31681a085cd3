/*
 * An InputStream with no bytes: every read reports end of stream.
 */
package app.core;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    @Override
    public final int read() {
        return -1;
    }
}
