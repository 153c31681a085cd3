// Stand-in for merged ads SDK value classes picked by kind (2: ad request builder, 29: empty ad loader).
package app.core;

public final class Variant implements LoaderSource {
    public final int kind;

    public Variant(int kind) {
        this.kind = kind;
    }
}
