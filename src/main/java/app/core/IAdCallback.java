/*
 * Binder-style IInterface with one callback that takes a tag and two wrapped objects.
 */
package app.core;

import android.os.IInterface;

public interface IAdCallback extends IInterface {
    void onCallback(String tag, WrappedObject first, WrappedObject second);
}
