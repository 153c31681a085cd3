// Stand-in for the ads SDK's fetcher interface.
package app.core;

public interface Fetcher {
    AsyncResult fetch(FetchRequest request);
}
