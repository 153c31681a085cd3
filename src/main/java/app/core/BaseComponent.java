/*
 * Abstract subtype of BaseUiElement that adds no members of its own.
 */
package app.core;

public abstract class BaseComponent extends BaseUiElement {
}
