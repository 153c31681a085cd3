/*
 * A ResultReceiver that completes its source's pending result with null on any result, ignoring
 * the result code and the bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** Completes its source's result when the review dialog screen reports back. */
public final class ResultForwarder extends ResultReceiver {
    public final ResultSource source;

    /**
     * The handler is passed to ResultReceiver and chooses the thread that onReceiveResult runs on.
     */
    public ResultForwarder(Handler handler, ResultSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.result.setResult(null);
    }
}
