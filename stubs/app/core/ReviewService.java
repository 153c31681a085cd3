// Stand-in for Play's in-app review service (part of the Play Store): no review is due here, so each request is answered on the main thread with a flow that has nothing to show.
package app.core;

import android.os.Handler;

import java.util.function.Consumer;

public final class ReviewService {
    public static void requestFlow(Handler mainHandler, Consumer<FlowInfo> onFlow) {
        mainHandler.post(() -> onFlow.accept(new FlowInfoImpl(null, true)));
    }
}
