package app.core;

/**
 * Base type whose subclasses report a node name.
 */
public abstract class TextGroup {
    public abstract String getNodeName();
}
