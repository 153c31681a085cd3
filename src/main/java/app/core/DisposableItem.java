/*
 * Implemented by objects that free their resources when release is called.
 */
package app.core;

public interface DisposableItem {
    void release();
}
