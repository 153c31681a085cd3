/*
 * Records only a kind, fixed at construction, and has no other state.
 */
package app.core;

public final class Config {
    public final int kind;

    public Config(int kind) {
        this.kind = kind;
    }
}
