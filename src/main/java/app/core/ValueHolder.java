package app.core;

public final class ValueHolder {
    public final int kind;
    public Object data;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    public Object getValue() {
        return data;
    }
}
