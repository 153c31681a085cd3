// Stand-in for the ads SDK's remote ad loader binder interface.
package app.core;

import android.os.RemoteException;

public interface AdLoaderBinder {
    void loadAd(AdRequestParcels parcel) throws RemoteException;
}
