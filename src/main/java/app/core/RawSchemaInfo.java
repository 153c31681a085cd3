/*
 * Bundles a message's default instance with an info string and an object array, all fixed at
 * construction.
 */
package app.core;

public final class RawSchemaInfo {
    public final LiteMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawSchemaInfo(LiteMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
