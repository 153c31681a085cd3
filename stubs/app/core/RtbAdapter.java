// Stand-in for the ads SDK's RTB mediation adapter interface (the adapter is handed in by mediation).
package app.core;

import android.os.RemoteException;

public interface RtbAdapter {
    void initialize(String bidData) throws RemoteException;

    void loadAppOpenAd(String adUnitId, String json, Object info, ContextHolder context, AppOpenCallback callback, AdLoadListener listener) throws RemoteException;

    void loadInterstitialAd(String adUnitId, String json, Object info, ContextHolder context, InterstitialCallback callback, AdLoadListener listener) throws RemoteException;

    void loadRewardedInterstitialAd(String adUnitId, String json, Object info, ContextHolder context, RewardedCallback callback, AdLoadListener listener) throws RemoteException;

    void loadRewardedAd(String adUnitId, String json, Object info, ContextHolder context, RewardedCallback callback, AdLoadListener listener) throws RemoteException;
}
