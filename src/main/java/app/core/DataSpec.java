/*
 * Holds a single Uri, fixed at construction.
 */
package app.core;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
