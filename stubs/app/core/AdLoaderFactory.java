// Stand-in for the ads SDK's preloading ad loader factory: builds a loader stage for the kind, with no ad unit configured.
package app.core;

import android.content.Context;

public final class AdLoaderFactory {
    public CreatedLoader create(AdKind kind, Context context, SdkCore core, OptionCallback callback) {
        return new CreatedLoader(new LoaderStage(new LoaderConfig(null)), new Tracker());
    }
}
