// Stand-in for the ads SDK's executor slots (the thread a listener is called on) and their permission.
package app.core;

import java.util.concurrent.Executor;

public final class AdSlot implements Executor2 {
    public final Executor delegate;
    public final String permission;

    public AdSlot(Executor delegate, String permission) {
        this.delegate = delegate;
        this.permission = permission;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
