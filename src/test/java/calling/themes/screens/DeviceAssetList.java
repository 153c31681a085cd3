/*
 * Shadows AssetManager's native listing. It takes the list from the Android 10 shadow and keeps
 * only the first path segment of each name, in first-seen order and without repeats; a null list
 * stays null.
 */
package calling.themes.screens;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.Arrays;

/** Host correction: makes Robolectric list an asset folder's own entries ("0"), as a device does, not every file below it ("0/1.webp"). */
@Implements(AssetManager.class)
public class DeviceAssetList extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] all = ShadowArscAssetManager10.nativeList(ptr, path);
        // For example, {"0/1.webp", "0/2.webp", "1/a"} becomes {"0", "1"}, and a name without a
        // slash is kept as it is.
        return all == null ? null : Arrays.stream(all).map(n -> n.split("/")[0]).distinct().toArray(String[]::new);
    }
}
