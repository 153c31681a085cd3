/*
 * Runs one of three jobs, chosen by the kind set at construction. Kind 0 blocks on a future and
 * then reports its value or its failure to a callback, so it must run on a thread that may wait.
 * Kind 18 asks an ad loader's remote interface to load a request. Any other kind, which the swipe
 * constructor sets, advances a drag helper's settle and reposts itself every animation frame until
 * the settle ends.
 */
package app.core;

import android.os.RemoteException;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * kind 0 hands a finished future's value or failure to a Callback; kind 18 makes an AdLoader's
 * binder call; kind 1 drives a swipe-dismiss settle frame by frame.
 */
public final class CallbackRunnable implements Runnable {
    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Throwable error);
    }

    public final int kind;
    public final Object target;
    public final Object arg;
    public final View view;
    /**
     * Only the swipe constructor sets this; when true, the listener gets onDismiss once settling
     * stops.
     */
    public final boolean dismiss;

    public CallbackRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.view = null;
        this.dismiss = false;
    }

    public CallbackRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.kind = 1;
        this.target = behavior;
        this.arg = null;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Object value;
                try {
                    value = ((Future) target).get();
                } catch (ExecutionException e) {
                    ((Callback) arg).onFailure(e.getCause());
                    return;
                } catch (Throwable e) {
                    ((Callback) arg).onFailure(e);
                    return;
                }
                ((Callback) arg).onSuccess(value);
                return;
            }
            case 18: {
                AdLoader loader = (AdLoader) target;
                try {
                    loader.loader.loadAd(AdRequestParcels.create(loader.context, (AdRequestData) arg));
                } catch (RemoteException e) {
                    // A failed binder call is only logged; no one who asked for the ad is told.
                    Log.error("Failed to load ad.", e);
                }
                return;
            }
            default: {
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
                // continueSettling returns true while the view is still moving, so postOnAnimation
                // runs this again on the next frame; a null drag helper ends the settle at once.
                if (SwipeDismissAccess.dragHelper(behavior) != null && SwipeDismissAccess.dragHelper(behavior).continueSettling(true)) {
                    view.postOnAnimation(this);
                } else if (dismiss && behavior.getListener() != null) {
                    behavior.getListener().onDismiss(view);
                }
            }
        }
    }
}
