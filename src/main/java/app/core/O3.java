package app.core;

/**
 * i, j and k are putAll, removeAt and setValueAt; the library's own calls are routed through them
 * so that subclasses see every change.
 */
public class O3 extends Eu {
    public void i(Eu eu) {
        super.putAll(eu);
    }

    public Object j(int index) {
        return super.removeAt(index);
    }

    public Object k(int index, Object value) {
        return super.setValueAt(index, value);
    }

    @Override
    public final void putAll(androidx.collection.SimpleArrayMap map) {
        if (map instanceof Eu) {
            i((Eu) map);
        } else {
            super.putAll(map);
        }
    }

    @Override
    public final Object removeAt(int index) {
        return j(index);
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        return k(index, value);
    }
}
