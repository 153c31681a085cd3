package app.core;

public final class KeyedMap extends SimpleArrayMap {
}
