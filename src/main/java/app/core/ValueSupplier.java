/*
 * Single-method interface that returns an Object from get.
 */
package app.core;

public interface ValueSupplier {
    Object get();
}
