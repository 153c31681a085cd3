// Stand-in for the ads SDK's task scheduler: delayed posts to the main thread.
package app.core;

public class TaskScheduler {
    public void post(Runnable task, long delayMillis) {
        Clock.mainHandler.postDelayed(task, delayMillis);
    }
}
