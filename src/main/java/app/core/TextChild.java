/*
 * Gives access to an object's parent TextRoot.
 */
package app.core;

public interface TextChild {
    TextRoot getParentText();
}
