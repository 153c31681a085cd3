/*
 * Declares one function taking an argument and a Result, returning an object.
 */
package app.core;

public interface Listener {
    Object apply(Object arg, Result result);
}
