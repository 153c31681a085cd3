/*
 * Base for the constraints on one axis. Its solver and widget hooks do nothing and it always
 * reports itself resolvable, so subclasses supply the real work. reset clears the resolution and
 * the start and end anchors but leaves the constraint's own anchor alone.
 */
package app.core;

/**
 * One axis of a widget: its start and end anchors, plus the anchor this constraint resolves.
 */
public class Constraint {
    public final LayoutWidget widget;
    public final Anchor anchor = new Anchor(this);
    public final Anchor start = new Anchor(null);
    public final Anchor end = new Anchor(null);
    public Object resolution;

    public Constraint(LayoutWidget widget) {
        this.widget = widget;
    }

    public void reset() {
        resolution = null;
        start.reset();
        end.reset();
    }

    public boolean canResolve() {
        return true;
    }

    public void applyConstraints(Solver system) {
    }

    public void addDependencies() {
    }

    public void applyToWidget() {
    }
}
