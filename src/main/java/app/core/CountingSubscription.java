/*
 * Step listener whose behaviour is fixed by the constructor. In mode 0 it plays a target step when
 * a watched step detaches. In mode 1 it counts a StepGroup's pending steps, starting the group on
 * an attach and ending it at zero. Both modes unsubscribe on detach.
 */
package app.core;

public final class CountingSubscription extends StepListener {
    public final int mode;
    public Step target;

    /**
     * target stays null here. It must be set to a StepGroup before any callback, or reading its
     * fields throws.
     */
    public CountingSubscription() {
        this.mode = 1;
    }

    public CountingSubscription(Step target) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public void onAttach(Step step) {
        switch (this.mode) {
            case 1:
                StepGroup m = (StepGroup) this.target;
                // The started flag makes repeated attaches call start only once per run.
                if (!m.started) {
                    m.start();
                    m.started = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDetach(Step step) {
        switch (this.mode) {
            case 0:
                this.target.play();
                step.removeListener(this);
                return;
            default:
                StepGroup m = (StepGroup) this.target;
                m.pendingCount--;
                // Example: with pendingCount 2, the second detach drops it to 0, clears started so
                // a later attach can restart the group, and then calls end.
                if (m.pendingCount == 0) {
                    m.started = false;
                    m.end();
                }
                step.removeListener(this);
                return;
        }
    }
}
