/*
 * Drives HttpFetcher through a fake Transport whose send hands out the queued replies in order.
 * Direct executors make each fetch complete on the test thread unless a test swaps in an executor
 * that never runs its tasks. The logger lambda records one success flag per fetch, and failureCode
 * reads the FetchException code from a failed result. JUnit makes a new instance for each test, so
 * replies, calls and logged start empty every time.
 */
package app.core;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpFetcherTest {
    final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    final List<Boolean> logged = new ArrayList<>();
    final List<String> replies = new ArrayList<>(); // null: an HTTP error
    int calls;

    AsyncResult fetch(String key, ListeningExecutor work) {
        Transport transport = new Transport(work, new ListeningExecutor(Runnable::run)) {
            @Override
            public String send(FetchRequest request) throws IOException {
                String reply = replies.get(calls++);
                // A null reply throws an IOException, which the fetcher meets as a failed attempt.
                if (reply == null) throw new IOException("Received error HTTP response code: 500");
                return reply;
            }
        };
        return new HttpFetcher(RuntimeEnvironment.getApplication(), new PendingRequests(), transport,
                new ListeningExecutor(Runnable::run), scheduler, new TimeSource(), (trace, ok) -> logged.add(ok))
                .fetch(new FetchRequest(key, "u"));
    }

    AsyncResult fetch(String key) {
        return fetch(key, new ListeningExecutor(Runnable::run));
    }

    static int failureCode(AsyncResult result) throws Exception {
        ExecutionException e = assertThrows(ExecutionException.class, () -> result.get(5, TimeUnit.SECONDS));
        return ((FetchException) e.getCause()).code;
    }

    @After
    public void tearDown() {
        // blockedKeys and Flags.values are static, so they are reset here for other tests.
        Clock.blockedKeys.clear();
        Flags.values.put(Flags.fetchTimeoutEnabled, false);
        Flags.values.put(Flags.fetchTimeoutSeconds, 60);
        scheduler.shutdownNow();
    }

    @Test
    public void blockedKeyFailsWithCode1WithoutReachingTheTransport() throws Exception {
        Clock.blockedKeys.add("k");
        replies.add("{}");
        assertEquals(1, failureCode(fetch("k")));
        // calls is still 0, so the blocked key failed before any send.
        assertEquals(0, calls);
        assertEquals(List.of(false), logged);
    }

    @Test
    public void failedFetchIsRetriedOnceThenParsed() throws Exception {
        replies.add(null);
        replies.add("{\"fill\":2}");
        assertEquals(2, ((JSONObject) fetch("k").get(5, TimeUnit.SECONDS)).getInt("fill"));
        assertEquals(List.of(true), logged);
        calls = 0;
        replies.set(1, null);
        // Both replies now fail: one retry means two sends, then code 3.
        assertEquals(3, failureCode(fetch("k")));
        assertEquals(2, calls);
    }

    @Test
    public void timeoutAppliesOnlyWhenItsFlagIsOn() throws Exception {
        // An executor that drops every task leaves the fetch pending unless the timeout flag is
        // on.
        ListeningExecutor never = new ListeningExecutor(task -> { });
        assertFalse(fetch("k", never).isDone());
        Flags.values.put(Flags.fetchTimeoutEnabled, true);
        Flags.values.put(Flags.fetchTimeoutSeconds, 0);
        // A 0-second timeout fires as soon as the scheduler runs it, giving code 4.
        assertEquals(4, failureCode(fetch("k", never)));
    }
}
