/*
 * Signal source with id 40 that checks Google Play services availability. On success or update
 * required, a background PlayServicesTask completes the future. SignalFunction 0 then transforms
 * the result, a flag-set millisecond timeout bounds it, and SignalFunction 1 handles any
 * Throwable, timeouts included.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PlayServicesChecker implements SignalSource {

  public final Context context;
  public final ScheduledExecutorService scheduler;
  public final Executor2 executor;
  public final boolean enabled;
  public final boolean required;

  public PlayServicesChecker(ComponentRegistry component,
                             Context applicationContext,
                             ScheduledExecutorService scheduler,
                             Executor2 executor,
                             int n,
                             boolean enabled,
                             boolean required) {
    this.context = applicationContext;
    this.scheduler = scheduler;
    this.executor = executor;
    this.enabled = enabled;
    this.required = required;
  }

  @Override
  public final int getId() {
    return 40;
  }

  @Override
  public final AsyncResult checkAvailability() {
    SettableAsyncResult completer = new SettableAsyncResult();
    GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
    Context context = this.context;
    int status = availability.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
    // For any other status nothing completes the completer, so the result can only come from the
    // timeout and the fallback.
    if (status == ConnectionResult.SUCCESS || status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
      Defaults.backgroundExecutor.execute(new PlayServicesTask(context, 5, completer));
    }
    FluentAsyncResult backgroundFuture = FluentAsyncResult.from(completer);
    TransformedAsyncResult transformed = Utils.transform(
      backgroundFuture,
      new SignalFunction(this, 0),
      this.executor);
    // The flag counts milliseconds; with 2000, the check fails over to SignalFunction 1 after 2 s.
    Long timeout = (Long) Settings.instance.flags.get(Flags.playServicesTimeoutMillis);
    return Utils.catchingFluent(
        (FluentAsyncResult) Utils.withTimeout(
            transformed,
            timeout,
            TimeUnit.MILLISECONDS,
            this.scheduler),
        Throwable.class,
        new SignalFunction(this, 1),
        this.executor);
  }
}
