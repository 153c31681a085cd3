/*
 * Reads the ValueHolder in an EventBuilder's payload each time get is called, not at construction,
 * so later changes to the payload are seen.
 */
package app.core;

public final class HeldValueSupplier implements Supplier {
    public final int mode;
    public final EventBuilder holder;

    public HeldValueSupplier(EventBuilder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Modes 0 and 1 both unwrap the payload's value and give null when payload is null. Any
        // other mode returns the holder itself. payload must be a ValueHolder or null.
        switch (this.mode) {
            case 0:
                ValueHolder item = (ValueHolder) holder.payload;
                return item == null ? null : item.getValue();
            case 1:
                ValueHolder item2 = (ValueHolder) holder.payload;
                if (item2 == null) {
                    return null;
                }
                return item2.getValue();
            default:
                // Returns the ValueHolder itself without unwrapping it, or null when no payload is
                // set. In every mode, a payload that is not a ValueHolder throws
                // ClassCastException.
                return (ValueHolder) holder.payload;
        }
    }
}
