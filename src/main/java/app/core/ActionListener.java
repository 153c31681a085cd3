/*
 * Empty interface with no methods, so any class can implement it.
 */
package app.core;

public interface ActionListener {
}
