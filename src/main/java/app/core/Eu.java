package app.core;

public class Eu extends SimpleArrayMap {
}
