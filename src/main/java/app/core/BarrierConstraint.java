/*
 * Resolves a barrier's position from the anchors of the widgets it references. addDependencies has
 * to run first: it marks the barrier's anchor resolved, picks the axis and side from barrierType,
 * and links each referenced anchor as a dependency. It also makes the barrier's own start and end
 * anchors depend on that anchor. applyConstraints then reduces the dependency values to a minimum
 * or maximum plus the margin, and applyToWidget copies the result into resolvedX or resolvedY.
 */
package app.core;

public final class BarrierConstraint extends Constraint {


    public BarrierConstraint(LayoutWidget widget) {
        super(widget);
    }

    @Override
    public final void reset() {
        // Drops the stored resolution before resetting the anchor, so a later pass starts without
        // a previous result.
        resolution = null;
        anchor.reset();
    }

    @Override
    public final boolean canResolve() {
        return false;
    }


    @Override
    public final void applyConstraints(Solver system) {
        BarrierWidget barrier = (BarrierWidget) widget;
        int type = barrier.barrierType;
        // max starts at 0 and keeps the largest value, so it is never below 0. min keeps the
        // smallest value, with -1 meaning none seen yet.
        int max = 0;
        int min = -1;
        // Example: dependency values 30, 10 and 50 give min 10 and max 50. With margin 4, type 1
        // yields 54 and type 0 yields 14. With no dependencies min stays -1, so types 0 and 2
        // yield margin minus 1.
        for (Anchor a : anchor.dependencies) {
            int value = a.value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // types 0 and 2 take the smallest value, every other type the largest
        if (type != 0 && type != 2) {
            anchor.setValue(max + barrier.margin);
        } else {
            anchor.setValue(min + barrier.margin);
        }

    }

    @Override
    public final void addDependencies() {
        // Types 0 and 1 use horizontal anchors and types 2 and 3 use vertical ones. Any other type
        // links nothing, yet the anchor has already been marked resolved.
        if (widget instanceof BarrierWidget barrier) {
            anchor.resolved = true;
            int type = barrier.barrierType;
            boolean allowsGoneWidget = barrier.allowsGoneWidgets;
            switch (type) {
                case 0, 1: {
                    if (type == 0) {
                        anchor.type = 4;
                    } else {
                        anchor.type = 5;
                    }
                    for (int i = 0; i < barrier.widgetsCount; i++) {
                        LayoutWidget referenced = barrier.widgets[i];
                        // 8 marks a gone widget
                        if (!allowsGoneWidget && referenced.visibility == 8) {
                            continue;
                        }

                        // Type 0 follows each referenced widget's start and type 1 its end. The
                        // link is recorded on both sides, so either anchor can find the other.
                        Anchor target = type == 0 ? referenced.horizontal.start : referenced.horizontal.end;
                        target.dependents.add(anchor);
                        anchor.dependencies.add(target);
                    }
                    // The barrier widget's own start and end become dependents of its anchor, the
                    // opposite direction to the links made in the loop.
                    addDependency(this.widget.horizontal.start);
                    addDependency(this.widget.horizontal.end);
                    break;
                }
                case 2, 3: {
                    if (type == 2) {
                        anchor.type = 6;
                    } else {
                        anchor.type = 7;
                    }
                    for (int i = 0; i < barrier.widgetsCount; i++) {
                        LayoutWidget referenced = barrier.widgets[i];
                        if (!allowsGoneWidget && referenced.visibility == 8) {
                            continue;
                        }
                        Anchor target = type == 2 ? referenced.vertical.start : referenced.vertical.end;
                        target.dependents.add(anchor);
                        anchor.dependencies.add(target);
                    }
                    addDependency(this.widget.vertical.start);
                    addDependency(this.widget.vertical.end);
                    break;
                }
            }
        }
    }

    @Override
    public final void applyToWidget() {
        if (widget instanceof BarrierWidget) {
            int type = ((BarrierWidget) widget).barrierType;
            // Types 0 and 1 are horizontal, so only x is written; every other type writes y.
            if (type == 0 || type == 1) {
                widget.resolvedX = anchor.value;
            } else {
                widget.resolvedY = anchor.value;
            }
        }
    }

    /**
     * Adds target to this anchor's dependents and this anchor to target's dependencies, keeping
     * both lists in step.
     */
    public final void addDependency(Anchor target) {
        anchor.dependents.add(target);
        target.dependencies.add(anchor);
    }



}
