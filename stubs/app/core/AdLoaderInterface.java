// Stand-in for the ads SDK's RTB ad loader interface.
package app.core;

public interface AdLoaderInterface {
    void loadAd(AdRequest adRequest, AdRequestParams adRequestParams, LoadParams loadParams);

    Object createAd(AdRequest adRequest, AdRequestParams adRequestParams, LoadParams loadParams);
}
