/*
 * Abstract byte source with a fixed prefix; subclasses supply getBytes.
 */
package app.core;

public abstract class ByteArrayBase {
    public final byte[] prefix;

    public ByteArrayBase(byte[] prefix) {
        this.prefix = prefix;
    }

    public abstract byte[] getBytes();
}
