/*
 * Static helpers that throw on null, query a permission, look up a view and hook listeners onto
 * AsyncResult futures.
 */
package app.core;

import android.content.Context;
import android.view.View;

/** Null and permission checks, and the view lookup of the view bindings. */
public final class ParcelChecks {

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // The message names the parameter so the failing argument is visible.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static int checkPermission(Context context, String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return context.checkSelfPermission(permission);
    }

    /** The view with the id in the tree under root, or null. */
    public static <T extends View> T findChildViewById(View root, int id) {
        return root.findViewById(id);
    }

    /** Ends the trace when the future is done. */
    public static void attachTrace(AsyncResult future, LatencyTrace trace) {
        // Runnable::run runs the trace directly on the thread that invokes the listener.
        future.addListener(trace, Runnable::run);
    }

    /** Hands the trace and whether the future succeeded to the logger once it is done. */
    public static void logResult(AsyncResult future, EventLogger logger, LatencyTrace trace, boolean flag) {
        future.addListener(() -> {
            boolean success = true;
            try {
                // The future is done here, so get does not block; any exception, cancellation
                // included, counts as failure.
                future.get();
            } catch (Exception e) {
                success = false;
            }
            logger.log(trace, success);
        }, Runnable::run);
    }
}
