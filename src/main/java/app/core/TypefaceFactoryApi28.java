package app.core;

/**
 * Adds nothing and uses the base TypefaceFactory's temporary-file path unchanged.
 */
public final class TypefaceFactoryApi28 extends TypefaceFactory {
}
