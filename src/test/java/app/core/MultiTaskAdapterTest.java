/*
 * Tests MultiTaskAdapter, whose integer constructor argument picks what it does with the holder it
 * wraps. Kind 1 settles initialization, 0 completes a pending task, 4 swaps a session, 12
 * dispatches a playback error, 2 runs an adapter and 3 forwards a request. A further test covers
 * DismissTimerTask in its dialog and web-view forms, including its Timer cancellation and the
 * main-looper posting that the Robolectric shadow has to drain.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void initializationKindRecordsStatusAndSettlesTheResult() throws Exception {
        // Runnable::run runs callbacks inline, so completed and result can be checked right after
        // handle returns.
        InitializationTracker ok = new InitializationTracker(Runnable::run);
        new MultiTaskAdapter(ok, 1).handle("{\"config\":1}");
        assertTrue(ok.completed);
        assertEquals("{\"config\":1}", ok.result.get());
        // On success the status entry starts with "READY "; on failure it ends with "Internal
        // Error." and the result completes exceptionally.
        assertTrue(ok.statuses.get("com.google.android.gms.ads.MobileAds").startsWith("READY "));
        InitializationTracker failed = new InitializationTracker(Runnable::run);
        new MultiTaskAdapter(failed, 1).onError(new IllegalStateException());
        assertTrue(failed.completed && failed.result.isCompletedExceptionally());
        assertTrue(failed.statuses.get("com.google.android.gms.ads.MobileAds").endsWith("Internal Error."));
        PendingTask task = new PendingTask();
        new MultiTaskAdapter(task, 0).onError(new Exception());
        // For kind 0 an error leaves the task open, and only handle completes it.
        assertFalse(task.isDone());
        new MultiTaskAdapter(task, 0).handle("ignored");
        assertTrue(task.isDone());
    }

    @Test
    public void sessionKindsReplaceAndClearTheActiveSession() {
        List<Integer> oldCodes = new ArrayList<>();
        List<Integer> newCodes = new ArrayList<>();
        AdSessionState state = new AdSessionState(() -> { });
        LoadedAdSession first = new LoadedAdSession(new UnmodifiableSetWrapper(listener(oldCodes)));
        LoadedAdSession second = new LoadedAdSession(new UnmodifiableSetWrapper(listener(newCodes)));
        new MultiTaskAdapter(state, 4).handle(first);
        new MultiTaskAdapter(state, 4).handle(second);
        assertSame(second, state.activeSession);
        // Replacing a session sends code 0 to each one when it is set and code 3 to the one
        // replaced; clearRef then nulls the active session.
        assertEquals(List.of(0, 3), oldCodes);
        assertEquals(List.of(0), newCodes);
        new MultiTaskAdapter(state, 4).clearRef();
        assertNull(state.activeSession);
    }

    /**
     * Registers a ValueConsumer that records the code of every ResultStatus it receives.
     */
    private static HashSet<Object> listener(List<Integer> codes) {
        HashSet<Object> set = new HashSet<>();
        set.add((ValueConsumer) value -> codes.add(((ResultStatus) value).code));
        return set;
    }

    @Test
    public void errorKindSendsTheErrorWithThePeriodsEventTime() {
        PlaybackEventDispatcher dispatcher = new PlaybackEventDispatcher();
        List<PlaybackError> seen = new ArrayList<>();
        dispatcher.listeners.add(seen::add);
        MediaPeriodKey period = new MediaPeriodKey("p");
        PlaybackError error = new PlaybackError("boom", period);
        new MultiTaskAdapter(new ErrorEventHolder(error), 12).accept(dispatcher);
        // The stored event time takes its media period from the error, and an error with no period
        // stores a null period.
        assertSame(period, dispatcher.eventTimes.get(PlaybackEvents.playerErrorEvent).mediaPeriod);
        new MultiTaskAdapter(new ErrorEventHolder(new PlaybackError("x", null)), 12).accept(dispatcher);
        assertNull(dispatcher.eventTimes.get(10).mediaPeriod);
        assertEquals(error, seen.get(0));
        // Both errors still reach the listener.
        assertEquals(2, seen.size());
    }

    @Test
    public void adapterRequestAndByteKinds() throws Exception {
        List<Object> calls = new ArrayList<>();
        SafeWrapper adapter = new SafeWrapper(new Connection() {
            public boolean isEnabled() { return false; }
            public void setEnabled(boolean on) { calls.add(on); }
            public void init(WrappedObject wrapped) { calls.add(wrapped.value); }
        });
        // run(true, ...) calls setEnabled(true) and then init with a WrappedObject holding the
        // context.
        new MultiTaskAdapter(new AdapterHolder(adapter), 2).run(true, context, null);
        assertEquals(List.of(true, context), calls);
        SafeWrapper broken = new SafeWrapper(new Connection() {
            public boolean isEnabled() { return false; }
            public void setEnabled(boolean on) { }
            public void init(WrappedObject wrapped) { throw new IllegalArgumentException("bad"); }
        });
        // An exception thrown by init comes back wrapped in AdapterException, keeping the original
        // as the cause.
        AdapterException thrown = assertThrows(AdapterException.class, () -> new MultiTaskAdapter(new AdapterHolder(broken), 2).run(false, context, null));
        assertEquals("bad", thrown.getCause().getMessage());

        RequestFuture answer = new RequestFuture();
        RequestService service = (request, uid) -> { answer.set(uid); return answer; };
        // The service is obtained lazily and receives the caller's uid from Binder.getCallingUid.
        assertSame(answer, new MultiTaskAdapter(new ServiceHolder(new LazyProvider(() -> service)), 3).handleRequest(new RequestParcel()));
        assertEquals(android.os.Binder.getCallingUid(), answer.get());

        byte[] bytes = {1, 2, 3};
        ByteSequence copy = (ByteSequence) MultiTaskAdapter.fromBytes(bytes).source;
        // Changing the source array afterwards leaves the sequence unchanged, which shows
        // fromBytes copies its input.
        bytes[0] = 9;
        assertEquals(1, copy.data[0]);
        assertEquals(32, ((ByteSequence) MultiTaskAdapter.randomBytes(32).source).data.length);
    }

    @Test
    public void dismissTimerTaskDismissesTheDialogOrEndsTheWebSession() {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage("m").create();
        dialog.show();
        Timer timer = new Timer();
        boolean[] dismissed = {false};
        new DismissTimerTask(dialog, timer, () -> dismissed[0] = true).run();
        assertFalse(dialog.isShowing());
        assertTrue(dismissed[0]);
        // The task also cancels its Timer, so any later schedule throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> timer.schedule(noop(), 1));

        int[] finished = {0};
        SessionHandle handle = new SessionHandle(new AdSessionState(() -> finished[0]++));
        WebView webView = new WebView(context);
        Timer webTimer = new Timer();
        WebViewGlue.factory = null;
        // With no factory, the web variant throws UnsupportedOperationException before touching
        // the timer, so the schedule on the next line still succeeds.
        assertThrows(UnsupportedOperationException.class, () -> new DismissTimerTask(new WebViewSession(webView), handle, webTimer).run());
        webTimer.schedule(noop(), 60_000);
        List<String> removed = new ArrayList<>();
        WebViewGlue.factory = new WebViewGlue.Factory() {
            public boolean supports(String feature) { return feature.equals("WEB_MESSAGE_LISTENER"); }
            public WebViewGlue.Provider createWebView(WebView view) { assertSame(webView, view); return removed::add; }
        };
        try {
            // The provider removes the named session service listener, and the timer is cancelled
            // as well.
            new DismissTimerTask(new WebViewSession(webView), handle, webTimer).run();
        } finally {
            WebViewGlue.factory = null;
        }
        assertEquals(List.of("omidJsSessionService"), removed);
        assertEquals(0, finished[0]);
        // Ending the session is posted to the main looper, so the finish count rises only after
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished[0]);
        assertThrows(IllegalStateException.class, () -> webTimer.schedule(noop(), 1));
    }

    private static TimerTask noop() {
        return new TimerTask() {
            public void run() { }
        };
    }
}
