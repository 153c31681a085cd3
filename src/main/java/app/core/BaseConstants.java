/*
 * Abstract BaseComponent subtype that adds a DEFAULT_FLAGS constant of 0.
 */
package app.core;

public abstract class BaseConstants extends BaseComponent {
    public static final int DEFAULT_FLAGS = 0;
}
