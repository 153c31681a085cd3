/*
 * Single-method contract whose run may throw AdapterException when initialization fails.
 */
package app.core;

import android.content.Context;

/** Initializes an adapter with a context. */
public interface AdapterInitializer {
    void run(boolean enabled, Context context, AdapterListener listener) throws AdapterException;
}
