// Stand-in for Play services' binder proxy base: keeps the remote binder and its descriptor.
package app.core;

import android.os.IBinder;

public class BinderBase {
    public final IBinder binder;
    public final String descriptor;
    public final int kind;

    public BinderBase(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    public IBinder asBinder() {
        return binder;
    }
}
