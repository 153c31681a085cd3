/*
 * Lazily builds one value with double-checked locking around the volatile field.
 */
package app.core;

/** Creates its value on the first get() and returns the same one afterwards. */
public final class LazyProvider {
    private final ValueSupplier factory;
    private volatile Object value;

    public LazyProvider(ValueSupplier factory) {
        this.factory = factory;
    }

    public Object get() {
        Object result = value;
        // The volatile read skips the lock once the value is set; if the factory returns null,
        // each later get calls it again.
        if (result == null) {
            synchronized (this) {
                if (value == null) {
                    value = factory.get();
                }
                result = value;
            }
        }
        return result;
    }
}
