/*
 * Immutable holder that groups an executor, a task scheduler, a result callback and a timeout
 * policy so they can be passed together.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorBundle {
  public final Executor executor;
  public final ResultCallback callback;
  public final TaskScheduler scheduler;
  public final TimeoutPolicy timeoutPolicy;

  public ExecutorBundle(
      Executor executor, TaskScheduler scheduler, ResultCallback callback, TimeoutPolicy timeoutPolicy) {
    this.executor = executor;
    this.callback = callback;
    this.scheduler = scheduler;
    this.timeoutPolicy = timeoutPolicy;
  }
}
