// Stand-in for the ads SDK's fetch completion callback: a failed fetch is logged.
package app.core;

public final class CompletionListener implements CallbackRunnable.Callback {
    public final Object owner;
    public final int kind;

    public CompletionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        Log.e("Fetch failed", t);
    }
}
