/*
 * Empty class with no fields or methods; it carries no data of its own.
 */
package app.core;

public class ActionEvent {
}
