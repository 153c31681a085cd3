/*
 * Converts an IconCompat to the platform Icon type using the given context.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public final class IconCompatHelper {
    public static Icon toIcon(IconCompat icon, Context context) {
        return icon.toIcon(context);
    }
}
