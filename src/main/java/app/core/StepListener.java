package app.core;

/**
 * Callback for Step, where onAttach may be overridden and onDetach is required.
 */
public abstract class StepListener {
    public void onAttach(Step step) {
    }

    public abstract void onDetach(Step step);
}
