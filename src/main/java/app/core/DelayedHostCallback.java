/*
 * On onStopHost, stops the fragment's host controller if the fragment currently has one; otherwise
 * nothing happens.
 */
package app.core;

public final class DelayedHostCallback implements HostCallback {
    public final int kind;
    public final HostFragment fragment;

    /**
     * kind is stored, but every value leads to the same behaviour in onStopHost.
     */
    public DelayedHostCallback(HostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onStopHost() {
        // All branches are identical, and each calls getHostController twice, so it must return
        // the same non-null controller on the second call as on the first.
        switch (this.kind) {
            case 0:
                if (this.fragment.getHostController() != null) {
                    this.fragment.getHostController().stopHost();
                    return;
                }
                return;
            case 1:
                if (this.fragment.getHostController() != null) {
                    this.fragment.getHostController().stopHost();
                    return;
                }
                return;
            case 2:
                if (this.fragment.getHostController() != null) {
                    this.fragment.getHostController().stopHost();
                    return;
                }
                return;
            default:
                if (this.fragment.getHostController() != null) {
                    this.fragment.getHostController().stopHost();
                    return;
                }
                return;
        }
    }
}
