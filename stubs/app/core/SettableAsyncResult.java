// Stand-in for the futures library's settable future.
package app.core;

public final class SettableAsyncResult extends BaseAsyncResult {
    public boolean set(Object value) {
        return complete(value, null);
    }

    public boolean setException(Throwable t) {
        return complete(null, t);
    }
}
