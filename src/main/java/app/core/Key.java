/*
 * An empty type with no members; its instances carry only their identity.
 */
package app.core;

public class Key {
}
