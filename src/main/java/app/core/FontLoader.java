package app.core;

import android.content.res.AssetManager;

/**
 * Creates a FontHandle from the given name, resolved against the given AssetManager.
 */
public interface FontLoader {
    FontHandle createTypeface(AssetManager assetManager, String name);
}
