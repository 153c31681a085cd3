package app.core;

/**
 * Adds nothing and inherits the base TypefaceFactory's behavior.
 */
public final class TypefaceFactoryBase extends TypefaceFactory {
}
