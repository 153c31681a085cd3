/*
 * Wraps a SwitchController in a two-value state that keeps in step with its switch.
 */
package app.core;

/** A settings row: state 1 is off, 2 is on; a tap on the row swaps them (ActionClickListener 5). */
public final class StateToggler {
    public final SwitchController controller;
    public int state;

    public StateToggler(SwitchController controller) {
        this.controller = controller;
        // Starts from the switch's current checked state, so it matches what the preferences
        // already restored.
        this.state = controller.view.isChecked() ? 2 : 1;
    }

    public void setState(int state) {
        this.state = state;
        // Any value other than 2 unchecks the switch, and a real change also reaches
        // SwitchController, which saves it.
        controller.setChecked(state == 2);
    }
}
