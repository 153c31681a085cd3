/*
 * An empty base type with no state or behaviour of its own.
 */
package app.core;

public class FilterHost {
}
