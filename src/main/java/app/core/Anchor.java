/*
 * Propagates resolved int values through a dependency graph. setValue marks an anchor resolved and
 * pushes the change to its dependents; each dependent's update waits until all of its own
 * dependencies are resolved. reset clears the value and both edge lists, so the graph must be
 * rebuilt after a reset.
 */
package app.core;

import java.util.ArrayList;

/**
 * A position in a dependency graph. dependents follow this anchor; dependencies are the anchors
 * this one is computed from.
 */
public final class Anchor {
    public final Constraint owner;
    public int value;
    public int type;
    public boolean resolved;
    public final ArrayList<Anchor> dependencies = new ArrayList<>();
    public final ArrayList<Anchor> dependents = new ArrayList<>();

    public Anchor(Constraint owner) {
        this.owner = owner;
    }

    public void reset() {
        resolved = false;
        value = 0;
        dependencies.clear();
        dependents.clear();
    }

    /**
     * Example: B has only A as a dependency. A.setValue(10) runs B.update, which copies 10 through
     * B.setValue and then moves on to B's dependents.
     */
    public void setValue(int value) {
        this.value = value;
        resolved = true;
        for (Anchor dependent : dependents) {
            dependent.update();
        }
    }

    // Once every dependency is known, the owner computes this anchor, or it follows its single
    // dependency.
    public void update() {
        for (Anchor dependency : dependencies) {
            if (!dependency.resolved) {
                return;
            }
        }
        // An anchor that is its owner's anchor is computed by owner.applyConstraints instead. Any
        // other anchor whose dependency count is not exactly one keeps its current value.
        if (owner != null && owner.anchor == this) {
            owner.applyConstraints(null);
        } else if (dependencies.size() == 1) {
            setValue(dependencies.get(0).value);
        }
    }
}
