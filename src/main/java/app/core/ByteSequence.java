/*
 * Copies the given bytes on creation, so later changes to the caller's array never reach data. A
 * null array throws.
 */
package app.core;

import java.util.Arrays;

/** An immutable copy of some bytes. */
public final class ByteSequence {
    final byte[] data;

    private ByteSequence(byte[] data) {
        this.data = data;
    }

    public static ByteSequence copyOf(byte[] bytes) {
        return new ByteSequence(Arrays.copyOf(bytes, bytes.length));
    }
}
