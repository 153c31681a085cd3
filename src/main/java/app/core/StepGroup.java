package app.core;

/**
 * Adds a started flag and a pending count to Step's listener handling.
 */
public class StepGroup extends Step {
    public boolean started;
    public int pendingCount;
}
