/*
 * One class standing in for several single-method callbacks, with kind choosing the branch in
 * accept, handle and onError. The meaning of source depends on the method called. It hands out a
 * wrapped value, builds byte sequences, forwards binder requests with the caller's uid, fans
 * playback errors out to listeners, initializes a wrapped adapter, records initialization status
 * and swaps the active ad session. Each kind must be paired with a source of the type its methods
 * cast to, or a ClassCastException follows.
 */
package app.core;

import android.content.Context;
import android.os.Binder;
import android.os.SystemClock;

import java.security.SecureRandom;

public final class MultiTaskAdapter implements ValueSupplier, RequestHandler, AdapterInitializer, ResultCallback, ValueConsumer, ReleaseCallback {
    public final int kind;
    public final Object source;

    /**
     * kind picks the branch in accept, handle and onError; source is cast per method, for example
     * to AdSessionState for kind 4.
     */
    public MultiTaskAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        return (WrappedValue) source;
    }

    /**
     * Built by the kind-12 branch of accept and given kind 13, which reaches the default branch
     * there and reports the stored error to a PlaybackListener; the event time is not kept.
     */
    public MultiTaskAdapter(PlaybackEventTime eventTime, PlaybackError source) {
        this.kind = 13;
        this.source = source;
    }

    @Override
    public void clearRef() {
        // Locks the same AdSessionState as the kind-4 branch of handle, so clearing and replacing
        // the session cannot interleave.
        synchronized ((AdSessionState) source) {
            ((AdSessionState) source).activeSession = null;
        }
    }

    public static MultiTaskAdapter fromBytes(byte[] bytes) {
        // Kind 9 holds the given bytes as a ByteSequence.
        return new MultiTaskAdapter(ByteSequence.copyOf(bytes), 9);
    }

    /**
     * length must not be negative, or array creation throws NegativeArraySizeException.
     */
    public static MultiTaskAdapter randomBytes(int length) {
        byte[] bytes = new byte[length];
        ((SecureRandom) RandomSource.secureRandom.get()).nextBytes(bytes);
        // The array is filled from the shared SecureRandom before it is wrapped, so a length of 0
        // yields an empty sequence.
        return new MultiTaskAdapter(ByteSequence.copyOf(bytes), 9);
    }

    @Override
    public RequestFuture handleRequest(RequestParcel request) {
        // The service comes from the lazy provider on every call and receives
        // Binder.getCallingUid(), which names the remote caller only while this thread is handling
        // a binder transaction.
        RequestService service = ((RequestService) ((LazyProvider) ((ServiceHolder) source).serviceProvider).get());
        return service.handle(request, Binder.getCallingUid());
    }

    @Override
    public void accept(Object value) {
        PlaybackEventTime eventTime;
        switch (this.kind) {
            case 12:
                PlaybackEventDispatcher dispatcher = (PlaybackEventDispatcher) value;
                int eventId = PlaybackEvents.playerErrorEvent;
                PlaybackError error = ((ErrorEventHolder) this.source).error;
                // With no error, or an error without a media period, the current event time is
                // used; otherwise the time is tied to the error's media period.
                if (error != null) {
                    // getClass() only forces a NullPointerException when dispatcher is null.
                    dispatcher.getClass();
                    MediaPeriodKey mediaPeriod = error.mediaPeriod;
                    if (mediaPeriod != null) {
                        eventTime = dispatcher.eventTimeFor(mediaPeriod);
                    } else {
                        eventTime = dispatcher.currentEventTime();
                    }
                } else {
                    eventTime = dispatcher.currentEventTime();
                }
                // Event 10 carries a new kind-13 adapter holding the error, which later calls
                // onError on each listener it is applied to.
                dispatcher.send(eventTime, 10, new MultiTaskAdapter(eventTime, error));
                return;
            default:
                ((PlaybackListener) value).onError((PlaybackError) this.source);
                return;
        }
    }

    @Override
    public void run(boolean enabled, Context context, AdapterListener listener) throws AdapterException {
        // setEnabled runs first; any Throwable from init is wrapped and then rethrown as
        // AdapterException carrying the original cause, so callers see one checked exception type.
        Object adapter = ((AdapterHolder) this.source).adapter;
        try {
            ((SafeWrapper) adapter).setEnabled(enabled);
            SafeWrapper wrapper = (SafeWrapper) adapter;
            try {
                wrapper.delegate.init(new WrappedObject(context));
                return;
            } catch (Throwable th) {
                throw new WrappedException(th);
            }
        } catch (WrappedException e) {
            throw new AdapterException(e.getCause());
        }
    }

    @Override
    public void handle(Object value) {
        switch (this.kind) {
            case 1:
                String str = (String) value;
                // Locks this adapter, the same lock as the kind-1 onError branch, so success and
                // failure recording never interleave.
                synchronized (this) {
                    InitializationTracker tracker = (InitializationTracker) this.source;
                    tracker.completed = true;
                    AppComponents.INSTANCE.analyticsLogger.getClass();
                    // Success records the milliseconds since startTime with an empty message and
                    // true, then passes the string to the tracker's executor as a kind-20
                    // DispatchRunnable.
                    tracker.recordStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - tracker.startTime), "", true);
                    tracker.executor.execute(new DispatchRunnable(this, 20, str));
                }
                return;
            case 4:
                AdSessionState state = (AdSessionState) this.source;
                LoadedAdSession session = (LoadedAdSession) value;
                synchronized (state) {
                    // Any previous session is sent a kind-3 ResultStatus before being replaced,
                    // and the new session starts while the lock is still held.
                    AdSession previous = state.activeSession;
                    if (previous != null) {
                        NotificationStyle notificationStyle = previous.style;
                        notificationStyle.getClass();
                        notificationStyle.dispatch(new ResultStatus(null, 3));
                    }
                    state.activeSession = session;
                    session.start();
                }
                return;
            default:
                ((PendingTask) this.source).complete();
                return;
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (this.kind) {
            case 1:
                synchronized (this) {
                    InitializationTracker tracker = (InitializationTracker) this.source;
                    tracker.completed = true;
                    AppComponents.INSTANCE.analyticsLogger.getClass();
                    // Failure mirrors success but records an error message and false, and fails
                    // the tracker's result with a plain Exception instead of dispatching anything.
                    tracker.recordStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - tracker.startTime), "Internal Error.", false);
                    tracker.result.setException(new Exception());
                }
                return;
            default:
                return;
        }
    }
}
