/*
 * Runs a fetch as a chain of futures. The transport's work executor performs the request, and
 * failures go to a recovery step. The response is then parsed on the I/O executor, an optional
 * timeout is applied, and the result is logged and handed to a completion listener. Each stage
 * attaches to the previous future, so the returned future completes only after parsing or a
 * fallback.
 */
package app.core;

import android.content.Context;
import android.os.Binder;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class HttpFetcher implements Fetcher {
  public static final Pattern HTTP_ERROR_PATTERN = Pattern.compile(
      "Received error HTTP response code: (.*)");
  public final Context context;
  public final PendingRequests requestQueue;
  public final Transport transport;
  public final ListeningExecutor ioExecutor;
  public final ScheduledExecutorService scheduler;
  public final TimeSource clock;
  public final EventLogger logger;

  public HttpFetcher(Context applicationContext,
      PendingRequests requestQueue,
      Transport transport,
      ListeningExecutor ioExecutor,
      ScheduledExecutorService scheduler,
      TimeSource clock,
      EventLogger logger) {
    this.context = applicationContext;
    this.requestQueue = requestQueue;
    this.transport = transport;
    this.ioExecutor = ioExecutor;
    this.scheduler = scheduler;
    this.clock = clock;
    this.logger = logger;
  }

  @Override
  public final AsyncResult fetch(FetchRequest request) {
    Transport transport = this.transport;
    // A blocked request key skips the transport and starts from a failed FetchException(1) future.
    // The recovery stage below then handles it like any other fetch failure.
    boolean blocked = Clock.isBlocked(request.requestKey);
    ListeningExecutor callbackExecutor = (ListeningExecutor) transport.callbackExecutor;
    BaseAsyncResult sourceFuture;
    if (blocked) {
      sourceFuture = Utils.immediateFailedFuture(new FetchException(1));
    } else {
      // ExecutionException from the submitted task is handled by FallbackFunction(3) on the
      // transport's callback executor.
      sourceFuture = Utils.catching(
          ((ListeningExecutor) transport.workExecutor).submit(new FetchTask(transport, 7, request)),
          ExecutionException.class,
          new FallbackFunction(3),
          callbackExecutor);
    }
    CatchingAsyncResult backgroundFuture = Utils.catching(
        sourceFuture,
        FetchException.class,
        new RecoveryFunction(transport, request, Binder.getCallingUid(), 0),
        callbackExecutor);

    LatencyTrace trace = Tracing.start(this.context, 11);
    ParcelChecks.attachTrace(backgroundFuture, trace);

    // Parsing starts on ioExecutor only after the recovery stage has finished.
    BaseAsyncResult lightweightFuture = Utils.transformAsync(backgroundFuture,
        new ResponseParser(this, 7),
        this.ioExecutor);
    if ((Boolean) Settings.instance.flags.get(Flags.fetchTimeoutEnabled)) {
      // The flag is a count of seconds. With 10, the future fails with TimeoutException after 10
      // s, and FallbackFunction(4) handles that failure.
      long timeoutSeconds = ((Integer) Settings.instance.flags.get(Flags.fetchTimeoutSeconds)).intValue();
      lightweightFuture =
        Utils.catching(Utils.withTimeout(lightweightFuture,
            timeoutSeconds,
            TimeUnit.SECONDS,
            this.scheduler),
          TimeoutException.class,
          new FallbackFunction(4),
          Defaults.callbackExecutor);
    }
    ParcelChecks.logResult(lightweightFuture, this.logger, trace, false);
    // The completion listener runs on the default callback executor once the final future, timed
    // out or not, completes.
    lightweightFuture.addListener(new CallbackRunnable(lightweightFuture, 0, new CompletionListener(this, 2)), Defaults.callbackExecutor);
    return lightweightFuture;
  }
}
