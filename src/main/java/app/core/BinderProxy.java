/*
 * Exposes an IBinder and its interface descriptor as an IInterface; the constructor only forwards
 * its three arguments to BinderBase.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy extends BinderBase implements IInterface {
    public BinderProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
