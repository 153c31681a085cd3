/*
 * A MessageParser subclass that adds nothing of its own.
 */
package app.core;

public final class DefaultParser extends MessageParser {
}
