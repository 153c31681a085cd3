/*
 * Wraps a raw key, giving the base class a copy of its first 25 bytes while getBytes returns the
 * whole array.
 */
package app.core;

import java.util.Arrays;

public final class ByteKey extends ByteArrayBase {
    public final byte[] bytes;

    public ByteKey(byte[] rawKey) {
        super(Arrays.copyOfRange(rawKey, 0, 25));
        bytes = rawKey;
    }

    @Override
    public final byte[] getBytes() {
        return bytes;
    }
}
