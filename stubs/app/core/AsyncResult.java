// Stand-in for the futures library's listenable future: a Future that runs listeners once it is done.
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface AsyncResult extends Future {
    void addListener(Runnable listener, Executor executor);
}
