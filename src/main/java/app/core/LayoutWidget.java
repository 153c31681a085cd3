/*
 * Holds a layout element's two constraints, built with it as owner, and its resolved coordinates.
 */
package app.core;

public class LayoutWidget {
    public final Constraint horizontal = new Constraint(this);
    public final Constraint vertical = new Constraint(this);
    // 8 means gone.
    public int visibility;
    public int resolvedX;
    public int resolvedY;
}
