package app.core;

/**
 * Every Throwable from the delegate, including errors and runtime exceptions, is rethrown as
 * WrappedException. Callers therefore handle a single exception type.
 */
public final class SafeWrapper {

    public final Connection delegate;

    public SafeWrapper(Connection delegate) {
        this.delegate = delegate;
    }

    /**
     * @throws WrappedException if an error occurs while processing the method
     */
    public final boolean isEnabled() throws WrappedException {
        try {
            return delegate.isEnabled();
        } catch (Throwable e) {
            throw new WrappedException(e);
        }
    }

    /**
     * @throws WrappedException if an error occurs while processing the method
     */
    public final void setEnabled(boolean enabled) throws WrappedException {
        try {
            delegate.setEnabled(enabled);
        } catch (Throwable e) {
            throw new WrappedException(e);
        }
    }
}
