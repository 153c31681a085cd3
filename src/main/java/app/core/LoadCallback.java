/*
 * Receives the outcome of an ad load: the loaded ad, or an error message.
 */
package app.core;

public interface LoadCallback {
    void onLoaded(LoadedAd loadedAd);

    void onLoadFailed(String errorMessage);
}
