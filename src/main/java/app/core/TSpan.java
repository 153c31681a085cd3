/*
 * Text node named "tspan" that nests under a TextRoot and returns it as its parent text.
 */
package app.core;

public final class TSpan extends TextGroup implements TextChild {
    public TextRoot parent;

    @Override
    public final TextRoot getParentText() {
        return this.parent;
    }

    @Override
    public final String getNodeName() {
        return "tspan";
    }
}
