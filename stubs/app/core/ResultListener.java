// Stand-in for the ads SDK's listener of a built RTB ad's parts.
package app.core;

public interface ResultListener {
    void onResult(Object result);
}
