package app.core;

/** An object handed across the adapter boundary. */
public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
